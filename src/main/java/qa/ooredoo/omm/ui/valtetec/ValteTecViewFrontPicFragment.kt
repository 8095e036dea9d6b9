/*
 * Reviews the picture of the ID's front that the take-front step stored. It shows
 * qidAttachmentFront from the view model's photo state, with toolbar text chosen the same way as
 * the other photo screens. Retake points the camera's static onPicture callback at this fragment,
 * so a new picture replaces the stored front image and the preview in place. Next hands the
 * fragment to ValteTecFrontPicNavigation to continue.
 */
package qa.ooredoo.omm.ui.valtetec

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.ScrollableDetailBinding
import javax.inject.Inject
import app.valtetec.ValteTecModel
import app.util.CommonUtils
import app.util.PromoConstants
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel

class ValteTecViewFrontPicFragment: BaseBottomSheetFragment<ScrollableDetailBinding, ValteTecViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * This starts as an empty model and is replaced in initViews by the view model's photo state.
     */
    private var photoState = ValteTecModel()


    override fun getLayoutId(): Int = R.layout.fragment_valtetec_viewpic

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras,
        )[ValteTecViewModel::class.java]
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackEvent("view", getAnalyticsKey(""), "")
    }

    override fun initViews() {
        PromoConstants.currentScreen = ValteTecViewFrontPicFragment::class.java.name
        // The title logic reads photoState, while the preview below reads getPhotoState() again
        // for the picture.
        photoState = viewModel.getPhotoState()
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
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
        }
        // Shows the image that ValteTecTakeFrontPicFragment.listenerCameraResult stored before it
        // navigated here.
        CommonUtils.setBase64Image(
            binding.ivPhotoView,
            viewModel.getPhotoState().qidAttachmentFront
        )
        // Retake and Next both open ValteTecCameraActivity with debouncedClick.
        binding.btnRetake.debouncedClick {
            // Moves the camera callback from the take-front fragment to this one, so a retake
            // updates this preview instead of opening another review screen.
            ValteTecCameraActivity.onPicture = this@ValteTecViewFrontPicFragment::listenerCameraResult
           activity?.let { val intent = Intent(it, ValteTecCameraActivity::class.java)
            it.startActivity(intent)}
        }
        binding.title.setOnClickListener {
        }
        binding.btnNext.debouncedClick {
            // The front is kept: on to the back side.
            ValteTecFrontPicNavigation(this@ValteTecViewFrontPicFragment).invoke()
        }
    }

    /** A retaken picture of the ID's front (Base64): replaces the one on the flow's model and in the preview. */
    fun listenerCameraResult(base64pic: String) {
        // The model is written first, so moving on with Next uses the retaken picture and not the
        // old one.
        viewModel.getPhotoState().qidAttachmentFront = base64pic
        CommonUtils.setBase64Image(binding.ivPhotoView, base64pic)
    }
}
