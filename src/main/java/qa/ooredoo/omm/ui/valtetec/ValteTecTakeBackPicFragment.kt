/*
 * Sets up the capture step for the back of the ID. On init it titles the host's expanded toolbar
 * according to whether a parent started the request, shows a back-of-card placeholder, and passes
 * the capture button to ValteTecTakePicLambda. listenerCameraResult stores the Base64 picture on
 * the session model and then moves to ValteTecViewBackPicFragment.
 */
package qa.ooredoo.omm.ui.valtetec

import qa.ooredoo.omm.ui.base.setDebouncedClick

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.NestedScrollBinding
import app.valtetec.ValteTecModel
import app.valtetec.ValteTecSession
import app.util.PromoConstants
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel

/**
 * Prompts for a photo of the ID's back. Only ValteTecCreateActivity can host it, because of the
 * casts below.
 */
class ValteTecTakeBackPicFragment : BaseBottomSheetFragment<NestedScrollBinding, ValteTecViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    override fun getLayoutId(): Int {
        return R.layout.fragment_valtetec_takepic
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackEvent("view",getAnalyticsKey(""),"")
    }

    /**
     * Replaced in initViews by the session's current model.
     */
    var request: ValteTecModel = ValteTecModel()

    override fun createViewModel(): BaseViewModel {
        val viewModelProvider = ViewModelProvider(this, viewModelFactory)
        return viewModelProvider[ValteTecViewModel::class.java]
    }

    override fun initViews() {
        PromoConstants.screenName = ValteTecTakeBackPicFragment::class.java.getName()
        viewModel.let {
            request = ValteTecSession.getCurrent()
            // Parent-initiated requests get a title with the session's relationship;
            // self-initiated ones get "verify your ID" wording. Both subtitles fill in the "back"
            // string.
            if(request.isParentInitiated) {
                (activity as ValteTecCreateActivity).showExpandedToolbar(String.format(resources.getString(R.string.upload_pic_title, ValteTecSession.getCurrent().relationship)), String.format(resources.getString(R.string.take_photo_subtitle), resources.getString(R.string.back)))
            } else
                (activity as ValteTecCreateActivity).showExpandedToolbar(resources.getString(R.string.verify_your_id), String.format(resources.getString(R.string.take_your_photo_subtitle), resources.getString(R.string.back)))
        }
        (activity as AppCompatActivity).apply {
            // Needs an action bar on the host; `!!` throws if there is none.
            supportActionBar!!.apply {
                setDisplayHomeAsUpEnabled(true)
                setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
            }
        }

        binding.imageView.setImageResource(R.drawable.ic_card_back)

        // Debounced, so a fast double tap does not start two captures.
        binding.btnTakePic.setDebouncedClick(ValteTecTakePicLambda(this))
    }

    /** The camera's picture of the ID's back (Base64): kept on the flow's model, then shown for review. */
    fun listenerCameraResult(base64pic: String) {
        // Stored before navigating, so the picture is on the model by the time the review fragment
        // starts.
        ValteTecSession.getCurrent().qidAttachmentBack = base64pic
        (activity as ValteTecCreateActivity).navigateToFragment(ValteTecViewBackPicFragment())
    }
}
