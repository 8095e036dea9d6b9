/*
 * A two-button bottom sheet on the shared EkycFormViewModel that calls trackEvent with "view" on
 * each resume and sends each button's click to its own action object.
 */
package qa.ooredoo.omm.ui.ekyc.fragment

import androidx.lifecycle.ViewModelProvider
import app.databinding.DualButtonBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.ekyc.viewmodel.EkycFormViewModel

class EKYCSelectIdFragment : BaseBottomSheetFragment<DualButtonBinding, EkycFormViewModel>() {
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    override fun getLayoutId() = R.layout.fragment_ekyc_select_id
    override fun onResume() {
        super.onResume()
        (viewModel as EkycFormViewModel).trackEvent("view", getScreenName(""), "")
    }
    override fun createViewModel(): BaseViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[EkycFormViewModel::class.java]
    override fun initViews() {
        // The primary button goes to SelectIdHaveQidAction and the secondary to
        // SelectIdNoQidAction, and each action is created per click with this fragment.
        binding.primaryButton.debouncedClick { SelectIdHaveQidAction(this@EKYCSelectIdFragment)() }
        binding.secondaryButton.debouncedClick { SelectIdNoQidAction(this@EKYCSelectIdFragment)() }
    }
}
