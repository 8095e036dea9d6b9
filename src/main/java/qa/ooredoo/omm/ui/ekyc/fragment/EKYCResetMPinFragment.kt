/*
 * A reset-MPIN bottom sheet on the shared activity-scoped EkycFormViewModel: it calls trackEvent
 * with "view" on each resume, routes clicks on its button, subtitle and message to three separate
 * action objects, and has a callback that navigates to the video verification fragment.
 */
package qa.ooredoo.omm.ui.ekyc.fragment

import androidx.lifecycle.ViewModelProvider
import app.databinding.MaterialButtonDialogBinding
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.ekyc.viewmodel.EkycFormViewModel

class EKYCResetMPinFragment : BaseBottomSheetFragment<MaterialButtonDialogBinding, EkycFormViewModel>() {
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    override fun getLayoutId() = R.layout.fragment_ekyc_reset_mpin
    override fun onResume() {
        super.onResume()
        (viewModel as EkycFormViewModel).trackEvent("view", getScreenName(""), "")
    }
    /**
     * Because the view model is keyed to the activity, values that earlier eKYC sheets set on it
     * are visible here.
     */
    override fun createViewModel(): BaseViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[EkycFormViewModel::class.java]
    override fun initViews() {
        // Each click builds a new action bound to this fragment and calls it at once, so no
        // instance state carries over between clicks.
        binding.button.debouncedClick { ResetMpinProceedAction(this@EKYCResetMPinFragment)() }
        binding.subtitleView.debouncedClick { ResetMpinQidAction(this@EKYCResetMPinFragment)() }
        binding.messageView.debouncedClick { ResetMpinStepAction(this@EKYCResetMPinFragment)() }
    }

    /** "Proceed" on the complete-KYC sheet of a QID full wallet: the reset goes on through the eKYC
     *  video verification, as it does without the sheet. */
    fun listenerProceedEKyc() = findNavController().navigate(R.id.action_EKYCResetMPinFragment_to_EKYCVideoVerificationFragment)
}
