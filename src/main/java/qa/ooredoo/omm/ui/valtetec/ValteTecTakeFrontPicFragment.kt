/*
 * Starts the photo step for the front of the ID. It sets the toolbar text for either a
 * parent-started flow, which names the relationship, or the user's own check. It then opens
 * ValteTecCameraActivity. The picture comes back through the camera's static onPicture callback,
 * is stored as the front attachment on the view model's photo state, and the flow moves to
 * ValteTecViewFrontPicFragment for review.
 */
package qa.ooredoo.omm.ui.valtetec

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.NestedScrollBinding
import javax.inject.Inject
import app.valtetec.ValteTecModel
import app.util.PromoConstants
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel

class ValteTecTakeFrontPicFragment: BaseBottomSheetFragment<NestedScrollBinding, ValteTecViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * This is a fresh, unrelated model until initViews replaces it with the view model's photo
     * state.
     */
    private var photoState = ValteTecModel()

    override fun getLayoutId(): Int = R.layout.fragment_valtetec_takepic

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras,
        )[ValteTecViewModel::class.java]
    }

    override fun initViews() {
        // Records this screen in a shared field that back handling matches on, such as
        // ValtetecChangeOwnershipActivity.handleBackPress. It is set again each time the view is
        // built, because other screens overwrite it.
        PromoConstants.currentScreen = ValteTecTakeFrontPicFragment::class.java.name
        viewModel.getPhotoState().let { data ->
            photoState = data
        }
        // The cast requires ValteTecCreateActivity as the host and throws ClassCastException
        // otherwise. A parent-started flow puts photoState.relationship into the title, while the
        // user's own flow asks them to verify their ID.
        if(photoState.isParentInitiated) {
            (activity as ValteTecCreateActivity).showExpandedToolbar(
                title = String.format(getString(R.string.upload_pic_title, photoState.relationship)),
                desc = String.format(getString(R.string.take_photo_subtitle), getString(R.string.front))
            )
        } else {
            (activity as ValteTecCreateActivity).showExpandedToolbar(
                title = getString(R.string.verify_your_id),
                desc = String.format(getString(R.string.take_your_photo_subtitle), getString(R.string.front))
            )
        }
        (activity as AppCompatActivity).supportActionBar!!.run {
            // The !! above throws NullPointerException unless the host already has an action bar.
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
        }
        binding.actionButton.setOnClickListener {
           activity?.let {
            // The callback is stored before the camera starts, because a plain startActivity
            // returns no result. The field keeps a reference to this fragment until another screen
            // overwrites it.
            ValteTecCameraActivity.onPicture = this@ValteTecTakeFrontPicFragment::listenerCameraResult
            val intent = Intent(it, ValteTecCameraActivity::class.java)
            it.startActivity(intent)
           }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from the camera logs another view event.
        viewModel.trackEvent("view", getAnalyticsKey(""), "")
    }

    /** The camera's picture of the ID's front (Base64): kept on the flow's model, then shown for review. */
    fun listenerCameraResult(base64pic: String) {
        // The review screen builds its preview from this same qidAttachmentFront, so it has to be
        // stored before navigateToFragment.
        viewModel.getPhotoState().qidAttachmentFront = base64pic
        (activity as ValteTecCreateActivity).navigateToFragment(ValteTecViewFrontPicFragment())
    }
}
