package qa.ooredoo.omm.ui.valtetec

import qa.ooredoo.omm.ui.base.setDebouncedClick

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.ScrollableDetailBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.login.ClickDispatcher
import app.valtetec.ValteTecModel
import app.util.CommonUtils
import app.util.PromoConstants

/**
 * Class to load the FRONT Image of Qid for
 * view pic in approval screen
 */
class ValteTecApprovalViewFrontPicFragment :
    BaseBottomSheetFragment<ScrollableDetailBinding, ValteTecViewModel>() {

    private var qidModel: ValteTecModel = ValteTecModel()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int {
        return R.layout.fragment_valtetec_viewpic
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this, viewModelFactory)[ValteTecViewModel::class.java]
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, so coming back to this screen logs another view event.
        viewModel.trackEvent("view", analyticsKey(""), "")
    }

    override fun initViews() {
        PromoConstants.currentScreen = this::class.java.name
        // The host must be ValteTecApprovalActivity with a support action bar, because the casts
        // and the !! below throw otherwise.
        qidModel = viewModel.getQIDData()
        (activity as ValteTecApprovalActivity).setupHeader(
            String.format(resources.getString(R.string.upload_sw_pic_title, viewModel.getQIDData().firstName)),
            String.format(
                resources.getString(R.string.take_photo_subtitle),
                resources.getString(R.string.front)
            )
        )

        (activity as AppCompatActivity).supportActionBar!!.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
        }
        // The front image is nullable and is passed to setBase64Image without a check.
        val imageBytes: String? = viewModel.getQIDData().qidAttachmentFront
        CommonUtils.setBase64Image(binding.ivPhotoView, imageBytes!!)
        binding.btnRetake.setDebouncedClick(RetakePicClickAction(this))
        // The title uses a plain listener, so unlike Retake and Next it is not debounced.
        binding.title.setOnClickListener(ClickDispatcher(22, this))
        binding.btnNext.setDebouncedClick(ApproveFrontPicClickAction(this))
    }

    /** A retaken picture of the ID's front (Base64): replaces the one on the flow's model and in the preview. */
    fun listenerCameraResult(base64pic: String) {
        viewModel.getQIDData().qidAttachmentFront = base64pic
        CommonUtils.setBase64Image(binding.ivPhotoView, base64pic)
    }
}
