/*
 * A bottom sheet on the activity-scoped EkycFormViewModel: it binds the view model into its
 * layout, calls trackEvent with "view" on every resume, and sends clicks on its action button and
 * migration text to two separate action objects, each built fresh per click.
 */
package qa.ooredoo.omm.ui.ekyc.fragment

import androidx.lifecycle.ViewModelProvider
import app.databinding.EkycStatusBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.ekyc.viewmodel.EkycFormViewModel

class EKYCConfirmationFragment : BaseBottomSheetFragment<EkycStatusBinding, EkycFormViewModel>() {
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    override fun getLayoutId() = R.layout.fragment_ekyc_confirmation
    override fun onResume() {
        super.onResume()
        (viewModel as EkycFormViewModel).trackEvent("view", getScreenName(""), "")
    }
    /**
     * Keying to requireActivity() makes this sheet reuse the instance the other eKYC sheets hold,
     * and viewModelFactory must be injected before this runs.
     */
    override fun createViewModel(): BaseViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[EkycFormViewModel::class.java]
    override fun initViews() {
        binding.viewModel = viewModel as EkycFormViewModel
        binding.actionButton.debouncedClick { ConfirmationProceedAction(this@EKYCConfirmationFragment)() }
        binding.migrationTextView.debouncedClick { ActivateConfirmationAction(this@EKYCConfirmationFragment)() }
    }
}
