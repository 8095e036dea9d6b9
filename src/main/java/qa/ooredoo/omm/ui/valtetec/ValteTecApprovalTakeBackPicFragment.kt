/*
 * Asks the user to photograph the back of the QID card. initViews sets the header with the first
 * name from the flow's model and a "back" subtitle, shows a card-back placeholder, and attaches a
 * debounced ApprovalBackPicCameraAction to the camera button. When the Base64 picture comes back
 * through listenerCameraResult, it is stored as qidAttachmentBack on the view model's QID data.
 * The fragment then opens ValteTecApprovalViewBackPicFragment in the same container.
 */
package qa.ooredoo.omm.ui.valtetec

import android.os.Bundle
import qa.ooredoo.omm.ui.base.setDebouncedClick

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.NestedScrollBinding
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.valtetec.ValteTecModel
import app.util.PromoConstants

class ValteTecApprovalTakeBackPicFragment() : BaseBottomSheetFragment<NestedScrollBinding, ValteTecViewModel>() {

    /**
     * Must be assigned before createViewModel runs; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private var requestHolder: ValteTecModel = ValteTecModel()


    override fun getLayoutId(): Int {
        return R.layout.fragment_valtetec_takepic
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackEvent("view", getPageName(""), "")
    }
    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this, viewModelFactory)[ValteTecViewModel::class.java]
    }

    override fun initViews() {
        PromoConstants.currentScreen = this::class.java.name
        requestHolder = viewModel.getValteTecModel()
        ((activity as ValteTecApprovalActivity).setupHeader(
            String.format(
                resources.getString(R.string.upload_sw_pic_title, viewModel.getValteTecModel().firstName)
            ), String.format(resources.getString(R.string.take_photo_subtitle), resources.getString(R.string.back))
        ))
        // The !! throws if the host activity has no support action bar.
        val actionBar = (activity as AppCompatActivity).supportActionBar!!
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
        // The layout is shared with the front step; this placeholder is what sets the back step
        // apart.
        binding.imageView.setImageResource(R.drawable.ic_card_back)


        setDebouncedClick(binding.btnTakePic, ApprovalBackPicCameraAction(this))

    }

    /** The camera's picture of the ID's back (Base64): kept on the flow's model, then shown for review. */
    fun listenerCameraResult(base64pic: String) {
        // The image must be stored before the review screen opens, since that screen is created
        // without it in its arguments.
        viewModel.getQIDData().qidAttachmentBack = base64pic
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        // Replaces whatever is shown in valteTecContainer and passes an empty arguments bundle.
        transaction.replace(R.id.valteTecContainer, ValteTecApprovalViewBackPicFragment().apply { arguments = Bundle() }, null)
        // Adding to the back stack lets Back return here so the user can retake the photo.
        transaction.addToBackStack(null)
        transaction.commit()
    }
}
