package qa.ooredoo.omm.ui.paysalary

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import androidx.lifecycle.ViewModelProvider
import app.databinding.PaySalaryQidBinding
import app.dispatch4.DispatchTask
import javax.inject.Inject
import app.model2.PaySalaryData
import app.model2.PaySalarySessionHolder
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.more.invitefriends.ToolbarMenuHandler
import app.util.CommonUtils

/**
 * Fragment that collects the depositor's QID or passport number
 * in the Pay Salary flow.
 */
class PaySalaryQidFragment : BaseBottomSheetFragment<PaySalaryQidBinding, PaySalaryViewModel>() {

    /**
     * BINDING / VIEWMODEL SETUP
     */

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Stores the depositor details
    lateinit var paySalaryData: PaySalaryData

    var focusRequested = false

    /** The depositor details once initViews has read them from the session (null before). */
    val workerData: PaySalaryData? get() = if (this::paySalaryData.isInitialized) paySalaryData else null

    /**
     * LAYOUT RESOURCE ID
     */
    override fun getLayoutId(): Int {
        // Layout for fragment_pay_salary_qid.xml
        return R.layout.fragment_pay_salary_qid
    }

    /**
     * FRAGMENT VISIBILITY
     * Fragment is now visible to the user.
     * We trigger analytics event + auto-focus input logic.
     */
    override fun onResume() {
        // paySalaryData is read below, so initViews must have run before this; otherwise the
        // lateinit access throws.
        super.onResume()
        viewModel.logEvent("view", getAnalyticsKey(""), "")

        // Auto-focus the correct input field depending on ID type (2 = QID, otherwise Passport)
        if (paySalaryData.dwIdType == 2) {
            binding.etEnterQid.requestFocus()
        } else {
            binding.etEnterPassport.requestFocus()
        }

        CommonUtils.scheduleDelayedTask(requireActivity())
    }

    /**
     * VIEWMODEL INITIALIZATION
     */
    override fun createViewModel() =
        ViewModelProvider(this, viewModelFactory)[PaySalaryViewModel::class.java]

    /**
     * UI INITIALIZATION
     * Setup: input watchers, click handler and validation observer.
     */
    override fun initViews() {

        // FRAGMENT TOOLBAR / HEADER SETUP
        requireActivity().addMenuProvider(
            ToolbarMenuHandler(25, this),
            viewLifecycleOwner
        )
        (activity as PaySalaryActivity).hideToolbar()

        // Bind ViewModel to XML
        binding.viewModel = viewModel

        // Fetch the salary depositor details saved in session
        paySalaryData = PaySalarySessionHolder.data

        // Publish the depositor data to the view model
        viewModel.loadingLiveData.postValue(paySalaryData)

        // Initially disable NEXT button
        CommonUtils.setButtonEnabledState(binding.btnNext, false)

        // Post the delayed task for the correct ID field
        requestInputFocus()

        // TEXT INPUT WATCHERS FOR QID / PASSPORT FIELDS
        /**
         * Watches real-time changes while typing in QID or Passport.
         *
         * Data param:
         * 0 → QID
         * 1 → Passport
         */
        binding.etEnterQid.addTextChangedListener(PaySalaryTextWatcher(this, 0))

        binding.etEnterPassport.apply {
            // plus returns a new array with AllCaps appended, so any filters already set on the
            // field are kept.
            filters = filters.plus(InputFilter.AllCaps())   // Auto-convert input to uppercase
            addTextChangedListener(PaySalaryTextWatcher(this@PaySalaryQidFragment, 1))
        }

        // BUTTON CLICK → NEXT
        setDebouncedClick(this, binding.btnNext, PaySalarySubmitAction(this))

        // QID VALIDATION CALLBACK
        viewModel.qidValidationLiveData.observe(
            viewLifecycleOwner,
            PaySalaryObserver(3, PaySalaryQidValidationHandler(this))
        )
    }

    /**
     * requestInputFocus()
     * - Posts a delayed task for the ID field matching the selected ID type.
     */
    fun requestInputFocus() {
        // Uses the same rule as onResume: ID type 2 picks the QID field, and any other value picks
        // the passport field.
        val target = if (paySalaryData.dwIdType == 2) {
            binding.etEnterQid
        } else {
            binding.etEnterPassport
        }

        // The task runs on the main thread 100 ms after posting, so it executes after initViews
        // has returned.
        Handler(Looper.getMainLooper()).postDelayed(
            DispatchTask(this, 5, target),
            100
        )
    }
}
