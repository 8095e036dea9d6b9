/*
 * Previews the Base64 picture of an ID's back from the view model's model and lets the user retake
 * it or continue. initViews shares that model through the public field, sets the header and up
 * arrow, and draws the picture. Retake, title and next clicks go to handlers holding this
 * fragment, and listenerCameraResult takes a retaken picture.
 */
package qa.ooredoo.omm.ui.valtetec

import qa.ooredoo.omm.ui.base.setDebouncedClick

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.ScrollableDetailBinding
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.login.ClickDispatcher
import app.valtetec.ValteTecModel
import app.util.CommonUtils
import app.util.PromoConstants

class ValteTecApprovalViewBackPicFragment :
    BaseBottomSheetFragment<ScrollableDetailBinding, ValteTecViewModel>() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Starts as an empty instance and is replaced by the view model's model in initViews; before
     * that it does not reflect the flow's data.
     */
    var valteTecModel = ValteTecModel()

    override fun getLayoutId(): Int {
        return R.layout.fragment_valtetec_viewpic
    }

    override fun onResume() {
        super.onResume()

        viewModel.trackScreenEvent("view", getScreenName(""), "")
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(
            this,
            viewModelFactory
        ).get(ValteTecViewModel::class.java)
    }

    override fun initViews() {
        PromoConstants.currentScreen = ValteTecApprovalViewBackPicFragment::class.java.name
        // After this, the field and viewModel.valteTecModel are the same object, so changes made
        // through either are seen by both.
        valteTecModel = viewModel.valteTecModel
        (activity as ValteTecApprovalActivity).setupHeader(
            String.format(resources.getString(R.string.upload_sw_pic_title, viewModel.valteTecModel.firstName)),
            String.format(
                resources.getString(R.string.take_photo_subtitle),
                resources.getString(R.string.back)
            )
        )

        val supportActionBar = (activity as AppCompatActivity).supportActionBar!!
        supportActionBar.setDisplayHomeAsUpEnabled(true)
        supportActionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)

        CommonUtils.setBase64Image(
            binding.ivPhotoView,
            viewModel.valteTecModel.qidAttachmentBack
        )

        binding.btnRetake.setDebouncedClick(ValteTecRetakeBackPicAction(this))
        // Unlike the buttons, the title uses a plain click listener through ClickDispatcher,
        // without debouncing.
        binding.title.setOnClickListener(ClickDispatcher(21, this))

        binding.btnNext.setDebouncedClick(ApprovePicClickAction(this))


    }

    /** A retaken picture of the ID's back (Base64): replaces the one on the flow's model and in the preview. */
    fun listenerCameraResult(base64pic: String) {
        viewModel.getQIDData().qidAttachmentBack = base64pic
        // Decodes the new string directly, so the preview changes without re-reading the model.
        CommonUtils.setBase64Image(binding.ivPhotoView, base64pic)
    }
}
