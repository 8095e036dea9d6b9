/*
 * Collects the salary amount for a domestic-worker payment on a bottom sheet. Setup reads the
 * shared PaySalarySessionHolder data, hands it to PaySalaryViewModel and starts the use-case call.
 * The amount field's filter and watchers feed the view model, and view-model LiveData enables Next
 * and routes forward. A TRANSFER_MONEY worker check that returns an error shows a snackbar; any
 * other check result replaces this sheet with the remarks step on PaySalaryActivity, so the host
 * must be that activity.
 */
package qa.ooredoo.omm.ui.paysalary

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.text.InputFilter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding.EnterAmountBinding6
import app.model2.PaySalaryData
import app.model2.PaySalarySessionHolder
import app.util.CommonUtils
import app.util.PaymentUseCase
import app.util.RangeInputFilter
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.common.AmountFormatWatcher
import qa.ooredoo.omm.ui.more.invitefriends.ToolbarMenuHandler
import qa.ooredoo.omm.ui.payments.InputWatcher

class PaySalaryAmountFragment :
    BaseBottomSheetFragment<EnterAmountBinding6, PaySalaryViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_pay_salary_amount
    }

    override fun onResume() {
        super.onResume()
        // Logs a view event on every resume, not only on first display.
        viewModel.logEvent("view", getAnalyticsKey(""), "")
    }

    /**
     * Must be injected before createViewModel runs, since reading an unset lateinit throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun createViewModel() =
        ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[PaySalaryViewModel::class.java]

    /**
     * Set in initViews from the session holder; the tooltip click reads it later, so it is valid
     * only after initViews.
     */
    lateinit var paySalaryData: PaySalaryData

    override fun initViews() {

        requireActivity().addMenuProvider(ToolbarMenuHandler(20, this), viewLifecycleOwner)
        (activity as PaySalaryActivity).hideToolbar()

        binding.viewModel = viewModel
        paySalaryData = PaySalarySessionHolder.getPaySalaryData()
        viewModel.loadingLiveData.value = paySalaryData
        BaseViewModel.callUseCase(viewModel, PaymentUseCase.DW_PAY_SALARY_USE_CASE_ID.id, true, 2)

        val fab = binding.btnNext
        // Next starts enabled only for a saved positive amount: "" or "0" leave it disabled, "150"
        // enables it.
        if (paySalaryData.amount.isNotEmpty() && paySalaryData.amount.toDouble() > 0) CommonUtils.setButtonEnabledState(fab, true)
        else CommonUtils.setButtonEnabledState(fab, false)

        val filterArray = arrayOfNulls<InputFilter>(1)
        filterArray[0] = RangeInputFilter(0.0)
        // Assigning the array replaces any filters the layout set, so RangeInputFilter is the only
        // one.
        binding.etSalaryAmount.filters = filterArray
        binding.etSalaryAmount.addTextChangedListener(AmountFormatWatcher(binding.etSalaryAmount))
        binding.etSalaryAmount.addTextChangedListener(InputWatcher(InputWatcher.KIND_SALARY_AMOUNT, this))

        // Next runs the handler written for it: the amount into the session, then pre-authorisation
        // ("pay") or the schedule step.
        fab.setDebouncedClick(PaySalaryAmountSubmitAction(this))

        binding.ivLimitTooltip.setDebouncedClick {
            viewModel.handleUiError(
                UiErrorModel(
                    paySalaryData.upToMessage,
                    SnackbarType.INFO_GRAVITY_TOP
                )
            )
        }

        viewModel.amountResponseLiveData.observe(viewLifecycleOwner, Observer {
            // Both bounds are strict: 0 keeps Next disabled, and so does an amount equal to
            // MAX_AMOUNT.
            binding.btnNext.isEnabled =
                it > 1e-10 && it < Constant.MAX_AMOUNT
        })

        viewModel.workerValidationLiveData.observe(viewLifecycleOwner, Observer {
            // Only TRANSFER_MONEY with a non-empty error stops here; any other paymentId goes on
            // to the remarks step even when it carries an error.
            if (it.paymentId == PaymentConstants.TRANSFER_MONEY && it.error.isNotEmpty()) PaySalaryViewModel.sendUiErrorModel(
                viewModel,
                Constant.DARK_SNACKBAR_MESSAGE,
                it.error
            )
            else loadPaymentTxnDetailsFragment(
                null,
                Constant.MAKE_PAYMENT
            )
        })
        // The pre-authorisation's reply (ProfileState posts it) goes on to the remarks step.
        viewModel.transactionLiveData.value.observe(viewLifecycleOwner, Observer {
            // A new AmountResponseObserver is built for each emission; a value of any other type
            // fails the cast with ClassCastException.
            AmountResponseObserver(this)(it as qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse)
        })
        viewModel.tooltipLiveData.observe(viewLifecycleOwner, Observer {
            viewModel.sendDwTooltipRequest()
        })
        viewModel.amountTextLiveData.observe(viewLifecycleOwner, Observer {
            // Wraps the note in parentheses after a space, so a note of "max 5000" binds as " (max
            // 5000)".
            binding.amountTxt = " (${it.amountNote})"
        })
    }

    /**
     * The payment's next step after the worker check (paymentType MAKE_PAYMENT): the remarks step, as
     * the pre-authorisation's success opens it (AmountResponseObserver).
     */
    fun loadPaymentTxnDetailsFragment(data: Any?, paymentType: String) =
        (activity as PaySalaryActivity).replaceFragment(PaySalaryRemarksFragment())
}
