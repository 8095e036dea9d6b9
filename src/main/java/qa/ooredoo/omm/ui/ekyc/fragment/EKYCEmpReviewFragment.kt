package qa.ooredoo.omm.ui.ekyc.fragment

import androidx.lifecycle.ViewModelProvider
import app.databinding.EkycFormBinding
import javax.inject.Inject
import app.listener.CheckedChangeListener
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.ekyc.viewmodel.EkycFormViewModel
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import app.util.CommonUtils
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import qa.ooredoo.omm.ui.ekyc.AppState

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
        binding.errorText.debouncedClick { SubmitApiRequestAction(this@EKYCEmpReviewFragment)() }
        binding.helperText.debouncedClick { ToggleCheckboxAction(this@EKYCEmpReviewFragment)() }
        // The terms text has its own click action. This listener handles only direct changes to
        // the checkbox.
        binding.consentCheckBox.setOnCheckedChangeListener(CheckedChangeListener(1, this))
        val viewModel = viewModel as EkycFormViewModel
        // Observed with viewLifecycleOwner, so the observer is dropped when the view is destroyed
        // and is not added twice when initViews runs for a new view.
        viewModel.lazyValidationRulesD.observe(viewLifecycleOwner, qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter(24, EmpReviewDropdownObserver(this)))
        // Collects the view model's UI state in a coroutine
        viewLifecycleOwner.lifecycleScope.launch { EmpReviewStateCollector(viewModel, this@EKYCEmpReviewFragment).collectLookups() }
        viewModel.navigationEvent.observe(viewLifecycleOwner, qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter(24, EmpReviewResultHandler(this)))
    }

    /** The item picked in a lookup sheet goes to the field whose picker opened it. */
    fun listenerDropDown(item: CommonKeyValue) = (viewModel as EkycFormViewModel).selectLookupItem(item)

    /** The employment, lookup and security sections' gate (additionalSectionState) enables the accept button. */
    fun handleLookupResult(isValid: Any?) = CommonUtils.setViewEnabled(binding.submitButton, isValid == true)

    /** The reset-PIN sheet of an inactive or suspended wallet: "yes" submits with a new MPIN to set
     *  (the status screen then offers the PIN reset), "retain existing PIN" submits without. */
    fun listenerResetPin() {
        AppState.ekycUiData.isPinRequired = true
        (viewModel as EkycFormViewModel).submitEkyc()
    }

    fun listenerDismiss() {
        AppState.ekycUiData.isPinRequired = false
        (viewModel as EkycFormViewModel).submitEkyc()
    }
}
