/*
 * A bottom sheet where the user enters an amount for an international payment whose amount can
 * vary. initViews reads the pay-again flag, takes the payment details from CountryListProvider,
 * shows progress, sends a GETBALANCE request and, unless this is a pay-again flow, calls
 * bindPaymentDetails. It then observes three view model streams. bindPaymentDetails turns the
 * details into the public fields below, shows or hides the limit, statement and total views,
 * pre-fills the amount and attaches click handlers. Each of those handler objects is given the
 * fragment itself.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.text.Editable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.network.ApiRequestType
import app.databinding.EnterAmountBase
import app.data.model.CountryListProvider
import app.data.model.IntlPaymentsData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.FetchConfigurer
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.InternationalPaymentsViewModel
import strings.StringUtils
import app.util.CommonUtils
import app.util.DateFormatType
import app.watchers2.MultiModeTextWatcher
import java.util.Locale

class IntlPaymentsVarAmountFragment :
    BaseBottomSheetFragment<EnterAmountBase, InternationalPaymentsViewModel>() {

    /**
     * Must be assigned before createViewModel runs; reading a lateinit property that was never set
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var paymentDetails: IntlPaymentsData? = null
    var incrementAmount = 0.0
    var baseAmount = 0.0
    var isStatementAvailable = false
    var partialAmountAllowed = false
    var excessAmountAllowed = false
    var limitInfoHidden = false
    var isRecurringAmount = false
    /**
     * -1 marks a limit the details leave empty; bindPaymentDetails uses this to hide the matching
     * label and value.
     */
    var minAmount: Int = -1
    var maxAmount: Int = -1
    var statementDate = ""
    var dueDate = ""
    var reference = ""
    var outstandingAmount = ""
    var installmentCount = 1
    var currency = ""
    /**
     * Declared nullable, but initViews always sets it to true or false.
     */
    var isPayAgainFlow: Boolean? = false

    override fun getLayoutId(): Int = R.layout.fragment_international_payment_amount

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this sheet calls submitPayment("view", …) again.
        viewModel.submitPayment("view", getAnalyticsKey(""), "")
    }

    override fun createViewModel(): InternationalPaymentsViewModel =
        ViewModelProvider(requireActivity(), viewModelFactory)[InternationalPaymentsViewModel::class.java]

    override fun initViews() {
        // A missing arguments bundle and a missing key both give false.
        isPayAgainFlow = arguments?.getBoolean("isPayAgainFlow", false) ?: false
        paymentDetails = CountryListProvider.paymentDetails

        // Fetch balance on entry
        viewModel.showProgressBar(true, true)
        // The progress bar is shown before the balance request is sent.
        CommonRequestHashMap.getCommonRequestHashMap().let { map ->
            viewModel.commonUseCase.request(map, ApiRequestType.GETBALANCE, FetchConfigurer(viewModel))
        }

        // In the pay-again flow nothing is bound here, so initViews sets up no amount watcher, no
        // pre-fill and no button handlers.
        if (isPayAgainFlow == false) {
            bindPaymentDetails()
        }

        // The observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed.
        viewModel.productCountries.observe(viewLifecycleOwner, ObserverAdapter(27, BalanceObserver(this)))
        viewModel.billAmount.observe(viewLifecycleOwner, ObserverAdapter(27, RemittanceResponseObserver(this, viewModel)))
        viewModel.statement.observe(viewLifecycleOwner, ObserverAdapter(27, VarAmountPreAuthHandler(this)))
    }

    fun bindPaymentDetails() {
        paymentDetails?.let { details ->
            isRecurringAmount = details.multiVariableProductsOpe
            installmentCount = details.contributionMonths
            currency = details.destCurrency

            // The string is parsed as a double and then cut to an int. For example, "120.75" gives
            // 120 and "" gives -1. A value that is not a number throws NumberFormatException.
            minAmount = if (details.minAmount.isEmpty()) -1 else details.minAmount.toDouble().toInt()
            maxAmount = if (details.maxAmount.isEmpty()) -1 else details.maxAmount.toDouble().toInt()

            // Shows the grouped amount, a space and the destination currency. When there is no
            // minimum, the label and the value are both hidden.
            if (minAmount > -1) binding.minAmountValue.text = StringUtils.concat(
                CommonUtils.formatAmountWithGrouping(minAmount.toString()), " ", details.destCurrency
            ) else {
                binding.minAmountLabel.visibility = View.GONE
                binding.minAmountValue.visibility = View.GONE
            }

            if (maxAmount > -1) binding.maxAmountValue.text = StringUtils.concat(
                CommonUtils.formatAmountWithGrouping(maxAmount.toString()), " ", details.destCurrency
            ) else {
                binding.maxAmountLabel.visibility = View.GONE
                binding.maxAmountValue.visibility = View.GONE
            }

            // Lowercasing with Locale.ENGLISH keeps the flag code the same whatever the device
            // locale is.
            val iso2 = CommonUtils.iso3ToIso2(details.countryId).lowercase(Locale.ENGLISH)
            binding.countryFlag.setCountryCode(iso2)
            binding.currencyText.text = details.destCurrency
            incrementAmount = details.incrementAmount.toDouble()

            // The monthly wording and the total-amount group both need a recurring product with
            // more than one instalment.
            val incrementHint = if (isRecurringAmount && installmentCount > 1) {
                getString(R.string.txt_monthly_contribution_amount_increment_by)
            } else {
                getString(R.string.txt_amount_increment_by_1_only)
            }
            binding.incrementText.text = String.format(incrementHint, details.incrementAmount)

            if (isRecurringAmount && installmentCount > 1) {
                binding.clGrpTotalAmountPay.visibility = View.VISIBLE
                // At this point the total text holds only the currency code.
                binding.totalAmountText.text = currency
            } else {
                binding.clGrpTotalAmountPay.visibility = View.GONE
            }

            isStatementAvailable = details.invokeStmtInquiry
            if (isStatementAvailable) {
                binding.statementLayout.visibility = View.VISIBLE
                // Editability is set only when a statement exists; otherwise the input keeps its
                // default state.
                binding.amountInput.isEnabled = details.amountEditable
                binding.amountInput.isFocusable = details.amountEditable

                // A date is written only when it is present, so an absent one stays at its
                // previous value, which starts as "".
                details.statementDate?.let { statementDate = CommonUtils.formatMillis(it, DateFormatType.DATE_MON_YEAR) }
                details.dueDate?.let { dueDate = CommonUtils.formatMillis(it, DateFormatType.DATE_MON_YEAR) }
                details.referenceNumber?.let { reference = it }

                // The link is hidden only when both the due date and the reference are empty; the
                // statement date does not count.
                binding.tvViewStatementDetails.visibility =
                    if (dueDate.isEmpty() && reference.isEmpty()) View.GONE else View.VISIBLE

                details.outstandingAmount?.let { amount ->
                    outstandingAmount = amount
                    // The amount is shown when it parses above -1. For example, "0" is shown and
                    // "-1" hides the text. Text that is not a number throws.
                    if (amount.toFloat() > -1) binding.outstandingAmountText.text = StringUtils.concat(
                        CommonUtils.formatAmountWithGrouping(amount), " ", details.destCurrency
                    ) else binding.outstandingAmountText.visibility = View.GONE
                }

                partialAmountAllowed = details.partialPayment
                excessAmountAllowed = details.excessPayment
                limitInfoHidden = details.exactPayment

                // The limit block is hidden only for an exact payment with neither partial nor
                // excess allowed. Otherwise, for each of partial and excess, exactly one of its
                // allowed and not-allowed rows is visible.
                if (limitInfoHidden && !partialAmountAllowed && !excessAmountAllowed) {
                    binding.llLimitInfo.visibility = View.GONE
                    binding.enterViewStatementDividerLine.visibility = View.GONE
                } else {
                    binding.llLimitInfo.visibility = View.VISIBLE
                    binding.enterViewStatementDividerLine.visibility = View.VISIBLE
                    binding.trExcessAmountAllowed.visibility = if (details.excessPayment) View.VISIBLE else View.GONE
                    binding.trPartialAmountAllowed.visibility = if (details.partialPayment) View.VISIBLE else View.GONE
                    binding.trPartialAmountNotAllowed.visibility = if (!details.partialPayment) View.VISIBLE else View.GONE
                    binding.trExcessAmountNotAllowed.visibility = if (!details.excessPayment) View.VISIBLE else View.GONE
                }
            } else {
                binding.statementLayout.visibility = View.GONE
            }
        }

        // The submit button starts disabled, and the watcher added next receives the fragment.
        CommonUtils.setButtonEnabledState(binding.btnSubmit, false)
        binding.amountInput.addTextChangedListener(MultiModeTextWatcher(this, 2))

        // A null details object or a null schedule counts as no schedule, so the amount is
        // pre-filled.
        val scheduleExists = paymentDetails?.schedulePayData?.isScheduleAfterTxn == true
        if (!scheduleExists) {
            paymentDetails?.defaultAmount?.let { base ->
                val amount = if (isRecurringAmount && installmentCount >= 1) {
                    paymentDetails?.enteredAmount ?: ""
                } else base
                val formatted = CommonUtils.formatAmountWithGrouping(amount)
                // A null formatting result leaves the field empty.
                binding.amountInput.text = Editable.Factory.getInstance().newEditable(formatted ?: "")
            }
        }

        // All four click targets use setDebouncedClick and receive the fragment.
        binding.btnSubmit.setDebouncedClick(VarAmountSubmitAction(this))

        binding.ivExcessAmountAllowedTooltip.setDebouncedClick(VarAmountTooltipTrigger(this))

        binding.ivPartialAmountAllowedTooltip.setDebouncedClick(VarAmountTooltipLauncher(this))

        binding.tvViewStatementDetails.setDebouncedClick(StatementDetailsSheetLauncher(this))
    }
}
