package qa.ooredoo.omm.ui.ekyc.fragment

import androidx.lifecycle.ViewModelProvider
import callback.ActivityResultHandler
import app.databinding.EkycVideoStatusBinding
import io.talbevo.sdk.core.TalbevoSDK
import io.talbevo.sdk.core.domain.model.DocumentType
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.ekyc.viewmodel.EkycFormViewModel
import qa.ooredoo.omm.ui.ekyc.AppState

class EKYCVideoStatusFragment : BaseBottomSheetFragment<EkycVideoStatusBinding, EkycFormViewModel>() {
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    override fun getLayoutId() = R.layout.fragment_ekyc_video_status
    override fun onResume() {
        super.onResume()
        (viewModel as EkycFormViewModel).trackEvent("view", getScreenName(""), "")
    }
    /**
     * Fixed to QAT_ID. Nothing in this class changes it.
     */
    val documentType = DocumentType.QAT_ID
    /**
     * Starts false on each new fragment instance and is not saved, so it resets after recreation.
     */
    var retakeEnabled = false
    // Launcher whose result is handed to the fragment's result handler
    val documentCaptureLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(4, this))
    override fun createViewModel(): BaseViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[EkycFormViewModel::class.java]
    override fun initViews() {
        val viewModel = viewModel as EkycFormViewModel
        binding.viewModel = viewModel
        // Runs on every view creation, before any click handler or observer here can start a
        // capture.
        TalbevoSDK.init(requireContext())
        binding.actionButton.debouncedClick { ProceedButtonClickHandler(this@EKYCVideoStatusFragment)() }
        binding.secondaryTextView.debouncedClick { RetakeSelectedAction(this@EKYCVideoStatusFragment)() }
        // All five observers use viewLifecycleOwner, so they detach with the view. A rebuilt view
        // registers each one once instead of stacking them.
        viewModel.lazyValidationRulesA.observe(viewLifecycleOwner, qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter(27, EkycInitiateResponseHandler(this)))
        viewModel.lazyValidationRulesB.observe(viewLifecycleOwner, qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter(27, KycDataByIdHandler(this, viewModel)))
        viewModel.isDocumentUploaded.observe(viewLifecycleOwner, qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter(27, IdReviewNavigationObserver(this, viewModel)))
        viewModel.lazyValidationRulesC.observe(viewLifecycleOwner, qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter(27, ProceedToVerificationHandler(this)))
        viewModel.navigationEvent.observe(viewLifecycleOwner, qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter(27, ConfirmationNavigationObserver(this)))
    }

    /** The reset-PIN sheet of an inactive or suspended full wallet (whose form is not asked again):
     *  either answer changes the wallet's status, as such flows do after a submitted form; "yes" leaves
     *  a new MPIN to set (the status screen then offers the PIN reset), "retain existing PIN" does not. */
    fun listenerResetPin() {
        AppState.ekycUiData.isPinRequired = true
        (viewModel as EkycFormViewModel).changeWalletStatus()
    }

    fun listenerDismiss() {
        AppState.ekycUiData.isPinRequired = false
        (viewModel as EkycFormViewModel).changeWalletStatus()
    }
}
