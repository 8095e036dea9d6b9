package qa.ooredoo.omm.ui.ekyc.fragment

import androidx.lifecycle.ViewModelProvider
import app.databinding.EkycFormBinding2
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.ekyc.viewmodel.EkycFormViewModel
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import app.util.CommonUtils
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class EKYCIdReviewFragment : BaseBottomSheetFragment<EkycFormBinding2, EkycFormViewModel>() {
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    override fun getLayoutId() = R.layout.fragment_ekyc_id_review
    override fun onResume() {
        super.onResume()
        (viewModel as EkycFormViewModel).trackEvent("view", getScreenName(""), "")
    }
    /**
     * Activity-scoped, so the review works on the same EkycFormViewModel instance that earlier
     * steps filled in.
     */
    override fun createViewModel(): BaseViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[EkycFormViewModel::class.java]
    override fun initViews() {
        binding.viewModel = viewModel as EkycFormViewModel
        binding.submitButton.debouncedClick { IdReviewNextAction(this@EKYCIdReviewFragment)() }
        // This is the same instance that was just bound to the layout. It is fetched again to
        // register the collector and observer.
        val viewModel = viewModel as EkycFormViewModel
        // Collects the view model's UI state in a coroutine
        viewLifecycleOwner.lifecycleScope.launch { IdReviewStateCollector(viewModel, this@EKYCIdReviewFragment).collectValidation() }
        // Bound to viewLifecycleOwner, so the observer goes away with the view.
        viewModel.lazyValidationRulesD.observe(viewLifecycleOwner, qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter(26, IdReviewPickerHandler(this)))
    }

    /** The item picked in a lookup sheet goes to the field whose picker opened it. */
    fun listenerDropDown(item: CommonKeyValue) = (viewModel as EkycFormViewModel).selectLookupItem(item)

    /** The ID, name, details and address sections' gate (personalSectionState) enables the next button. */
    fun handleValidationResult(isValid: Any?) = CommonUtils.setViewEnabled(binding.submitButton, isValid == true)
}
