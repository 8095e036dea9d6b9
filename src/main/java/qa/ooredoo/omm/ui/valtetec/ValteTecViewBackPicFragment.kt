/*
 * Reviews the picture of the ID's back. It shows qidAttachmentBack from the view model's photo
 * state as a Base64 image, and the toolbar text depends on whether a parent started the flow.
 * Retake and a tap on the title both point the camera's static onPicture callback at this fragment
 * before starting ValteTecCameraActivity. A new picture therefore overwrites the stored back image
 * and the preview without leaving this screen. Next hands the fragment to ApprovalPicSubmitAction.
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
import qa.ooredoo.omm.ui.ssm.ObserverCallbackWrapper

class ValteTecViewBackPicFragment: BaseBottomSheetFragment<ScrollableDetailBinding, ValteTecViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * This starts as an empty model and is replaced in initViews by the view model's photo state.
     */
    var photoState = ValteTecModel();


    override fun getLayoutId(): Int = R.layout.fragment_valtetec_viewpic

    override fun createViewModel(): qa.ooredoo.omm.ui.base.BaseViewModel {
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
        // Set on each view build, so screen-based back handling sees the back-picture review.
        PromoConstants.currentScreen = ValteTecViewBackPicFragment::class.java.name
        photoState = viewModel.getPhotoState()
        // Same title rule as the front screens, but the subtitle names the back side.
        if(photoState.isParentInitiated) {
            (activity as ValteTecCreateActivity).showExpandedToolbar(
                title = String.format(getString(R.string.upload_pic_title, photoState.relationship)),
                desc = String.format(getString(R.string.take_photo_subtitle), getString(R.string.back))
            )
        } else {
            (activity as ValteTecCreateActivity).showExpandedToolbar(
                title = getString(R.string.verify_your_id),
                desc = String.format(getString(R.string.take_your_photo_subtitle), getString(R.string.back))
            )
        }
        (activity as AppCompatActivity).supportActionBar!!.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
        }
        // The preview is rebuilt from the model each time the view is built, so a picture retaken
        // through listenerCameraResult is still shown after the view is recreated.
        CommonUtils.setBase64Image(
            binding.ivPhotoView,
            viewModel.getPhotoState().qidAttachmentBack
        )
        // Retake, a tap on the title and Next all open ValteTecCameraActivity again.
        binding.btnRetake.setOnClickListener {
            // The callback points at this fragment, so a retaken picture stays on this screen
            // instead of moving on as in the take-front step.
            ValteTecCameraActivity.onPicture = this@ValteTecViewBackPicFragment::listenerCameraResult
           activity?.let { val intent = Intent(it, ValteTecCameraActivity::class.java)
            it.startActivity(intent)}
        }
        binding.title.setOnClickListener {
            ValteTecCameraActivity.onPicture = this@ValteTecViewBackPicFragment::listenerCameraResult
            activity?.let { val intent = Intent(it, ValteTecCameraActivity::class.java)
                it.startActivity(intent)}
        }
        binding.btnNext.debouncedClick {
            // Both sides are kept: on to the limits.
            ApprovalPicSubmitAction(this@ValteTecViewBackPicFragment).invoke()
        }
        viewModel.getSelectedRecipient().observe(viewLifecycleOwner, ObserverCallbackWrapper(0) {
        })

    }

    /** A retaken picture of the ID's back (Base64): replaces the one on the flow's model and in the preview. */
    fun listenerCameraResult(base64pic: String) {
        // Updating the model before the preview keeps the stored picture and the one shown in
        // step. The preview is set directly because initViews does not run again here.
        viewModel.getPhotoState().qidAttachmentBack = base64pic
        CommonUtils.setBase64Image(binding.ivPhotoView, base64pic)
    }
}
