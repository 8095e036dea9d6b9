package qa.ooredoo.omm.ui.paysalary

import qa.ooredoo.omm.ui.base.setDebouncedClick

import androidx.lifecycle.ViewModelProvider
import app.databinding.PaySalaryInputBinding
import javax.inject.Inject
import app.model2.PaySalarySessionHolder
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.more.invitefriends.ToolbarMenuHandler
import app.util.CommonUtils

/**
 * Fragment responsible for capturing remarks related to the
 * Pay Salary process.
 *
 * Used in: PaySalary flow
 */
class PaySalaryRemarksFragment :
    BaseBottomSheetFragment<PaySalaryInputBinding, PaySalaryViewModel>() {

    /**
     * VIEWMODEL & DATA BINDING SETUP
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * LAYOUT FILE FOR FRAGMENT
     */
    override fun getLayoutId(): Int = R.layout.fragment_pay_salary_remarks

    /**
     * FRAGMENT VISIBLE TO USER
     * Triggered when the screen becomes active.
     * Used mainly for analytics tracking.
     */
    override fun onResume() {
        // This runs on every resume, so returning to this screen logs another view event.
        super.onResume()
        viewModel.logEvent("view", getAnalyticsKey(""), "")
    }

    /**
     * CREATE VIEWMODEL
     */
    override fun createViewModel() =
        ViewModelProvider(this, viewModelFactory)[PaySalaryViewModel::class.java]

    /**
     * MAIN INITIALIZATION FUNCTION
     * Sets up UI, observers, and click actions.
     */
    override fun initViews() {

        // Bind ViewModel with XML
        binding.viewModel = viewModel

        // Toolbar menu setup
        requireActivity().addMenuProvider(ToolbarMenuHandler(26, this), viewLifecycleOwner)
        (activity as PaySalaryActivity).hideToolbar()

        // Disable NEXT button initially
        CommonUtils.setButtonEnabledState(binding.btnNext, false)

        // Auto-focus the input text and open keyboard
        CommonUtils.showKeyboard(requireActivity(), binding.etRemarks)

        /**
         * Load any previously entered remarks
         */
        val existingRemark = PaySalarySessionHolder.data.remarks
        // The saved remark is handed to dateRangeLiveData, the same LiveData that
        // NextButtonStateUpdater observes below. This call comes before that observer is attached.
        viewModel.dateRangeLiveData.setValue(existingRemark)

        /**
         * BUTTON CLICK HANDLER
         */
        setDebouncedClick(this, binding.btnNext, PaySalaryRemarksClickAction(this))


        /*********************************************************************
         * DATA OBSERVERS (LiveData Updates From ViewModel)
         *********************************************************************/
        viewModel.apply {

            // All three observers use viewLifecycleOwner and PaySalaryObserver type 4, so they
            // stop receiving updates once the view is destroyed.
            dateRangeLiveData.observe(viewLifecycleOwner, PaySalaryObserver(4, NextButtonStateUpdater(this@PaySalaryRemarksFragment)))

            // Unlike the other two handlers, this one also receives the view model.
            remarksLiveData.observe(viewLifecycleOwner, PaySalaryObserver(4, PaySalaryRemarksResponseHandler(this@PaySalaryRemarksFragment, this)))

            enqDataLiveData.observe(viewLifecycleOwner, PaySalaryObserver(4, RemarksErrorObserver(this@PaySalaryRemarksFragment)))
        }
    }
}
