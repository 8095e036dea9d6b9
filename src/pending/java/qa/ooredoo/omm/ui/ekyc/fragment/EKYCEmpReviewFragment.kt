package qa.ooredoo.omm.ui.ekyc.fragment

import androidx.lifecycle.ViewModelProvider
import app.databinding.EkycFormBinding
import javax.inject.Inject
import app.listener.CheckedChangeListener
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.ekyc.viewmodel.EkycFormViewModel

class EKYCEmpReviewFragment : BaseBottomSheetFragment<EkycFormBinding, EkycFormViewModel>() {
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    override fun getLayoutId() = R.layout.fragment_ekyc_emp_review
    override fun onResume() {
        super.onResume()
        (viewModel as EkycFormViewModel).trackEvent("view", getScreenName(""), "")
    }
    /**
     * Scoped to requireActivity(), so every eKYC sheet gets the same instance. The casts to
     * EkycFormViewModel in this class rely on that type.
     */
    override fun createViewModel(): BaseViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[EkycFormViewModel::class.java]
    override fun initViews() {
        binding.viewModel = viewModel as EkycFormViewModel
        binding.submitButton.debouncedClick { EmpReviewCompleteAction(this@EKYCEmpReviewFragment)() }
        binding.errorText.debouncedClick { EmpReviewSkipAction(this@EKYCEmpReviewFragment)() }
        binding.helperText.debouncedClick { ToggleCheckboxAction(this@EKYCEmpReviewFragment)() }
        // The terms text has its own click action. This listener handles only direct changes to
        // the checkbox.
        binding.consentCheckBox.setOnCheckedChangeListener(CheckedChangeListener(1, this))
        val viewModel = viewModel as EkycFormViewModel
        // Observed with viewLifecycleOwner, so the observer is dropped when the view is destroyed
        // and is not added twice when initViews runs for a new view.
        viewModel.lazyValidationRulesD.observe(viewLifecycleOwner, qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter(24, EmpReviewDropdownObserver(this)))
        // Collects the view model's UI state in a coroutine
        kotlinx.coroutines.o_2.c(kotlinx.coroutines.o_2.auOUdT6oGS(), null, EmpReviewStateCollector(viewModel, this, null), 3)
        viewModel.navigationEvent.observe(viewLifecycleOwner, qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter(24, EmpReviewResultHandler(this)))
    }
}
