/*
 * Collects the amount for an international bill or contribution payment and sends it for
 * pre-authorisation. initViews reads the bill from the arguments, requests the balance, fills the
 * limit, increment, statement and outstanding-amount views from the bill, and prefills the field
 * with any amount kept from an earlier submit. onClick writes the typed amount into that same bill
 * object and calls preAuthPayment. The preAuthLiveData observer copies the reply and the statement
 * fields into the bill, then passes it to the review step under the argument key it was read from.
 */
package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.text.Editable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.databinding.EnterAmountBase
import app.compat.IntentExtras.getSerializable
import app.model.PaymentData as ShahryBillData
import app.network.ApiRequestType
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.util.CommonUtils
import app.util.DateFormatType
import app.util.PromoConstants
import app.watchers2.MultiModeTextWatcher
import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter
import java.util.Locale
import javax.inject.Inject

/**
 * Its view model and injected factory come from BaseBottomSheetFragment's contract. Most fields
 * are filled once in initViews from the bill and then only read.
 */
class InternationalPaymentVarAmountFragment :
    BaseBottomSheetFragment<EnterAmountBase, PaymentViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Stays null when the arguments lack "shahryBillData". In that case every paymentData?.let
     * block in initViews is skipped and onClick returns at once.
     */
    var paymentData: ShahryBillData? = null
    var incrementAmount = 0.0
    var maxAmountLimit = 0.0
    var isAmountFixed = false
    var isPartialAllowed = false
    var isExcessAllowed = false
    var isLimitInfoHidden = false
    var isMonthlyContribution = false
    /**
     * -1 means no limit was given (empty text), and the limit label and value are then hidden.
     */
    var minAmount = -1
    var maxAmount = -1
    var monthCount = 1
    /**
     * startDate, endDate, statementUrl and excessAmount stay "" unless the bill carries the
     * matching statement fields. They are copied into the bill only after a successful pre-auth.
     */
    var startDate: String = ""
    var endDate: String = ""
    var statementUrl: String = ""
    var excessAmount: String = ""
    var destCurrency: String = ""

    override fun getLayoutId() = R.layout.fragment_international_payment_amount

    /**
     * The submit tap: the typed amount (grouping commas dropped, a leading "." given a "0") becomes the
     * bill's amount, kept to be shown again, and goes to the pre-auth of the payment, whose reply opens
     * the review (preAuthLiveData).
     */
    fun onClick() {
        // Without a bill there is nothing to fill, so no request is sent.
        val bill = paymentData ?: return
        val typed = binding.etAmount.text.toString().replace(",", "")
        val amount = if (typed.startsWith(".")) "0$typed" else typed
        bill.billAmount = amount
        bill.enteredAmount = amount
        bill.previousAmount = amount
        viewModel.preAuthPayment(
            bill.serviceId, bill.cardNumber ?: "", amount, bill.skuid, bill.productDesc, bill.operatorId,
            bill.productValue, bill.wholesalePrice, bill.countryCurency ?: "", true, bill.fieldData, bill.fieldKeys
        )
    }

    /** The navigation destination this screen stands on (the review step is opened from it). */
    fun getDestinationId(): Int = findNavController().currentDestination?.id ?: 0
    /**
     * Calls confirmPayment with "view" on each resume, so it repeats every time the user comes
     * back to this screen.
     */
    override fun onResume() {
        super.onResume()
        viewModel.confirmPayment("view", getAnalyticsKey(""), "")
    }
    /**
     * Scoped to this fragment, so this screen's PaymentViewModel and its LiveData are not shared
     * with other screens.
     */
    override fun createViewModel(): PaymentViewModel {
        return ViewModelProvider(this, viewModelFactory)[PaymentViewModel::class.java]
    }
    override fun initViews() {
        // A global screen name, switched to the review screen's name once pre-auth succeeds.
        PromoConstants.currentScreen="international_enter_amount_fragment"
        (requireActivity() as InternationalPaymentActivity).hideToolbarTitle()
        (requireActivity() as AppCompatActivity).supportActionBar!!.apply {
            setTitle("")
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
        }
        paymentData = arguments?.let {
            getSerializable(it, "shahryBillData", ShahryBillData::class.java)
        }
        val operatorId = paymentData?.operatorId ?: ""
        // The progress bar is shown before the balance request, whose reply is observed on
        // balanceLiveData further down.
        viewModel.showProgressBar(true, false)
        val request = CommonRequestHashMap.getCommonRequestHashMap()
        viewModel.commonUseCase.callApi(
            request,
            ApiRequestType.GETBALANCE,
            OperatorPaymentConfigurer(operatorId, viewModel)
        )
        paymentData?.let {
            isMonthlyContribution = it.multiVariableProductsOpe
            monthCount = it.contributionMonths
            destCurrency = it.destCurrency
            // Limits arrive as decimal text and are truncated toward zero, e.g. "1500.75" →
            // 1500.75 → 1500. Non-numeric text throws here.
            minAmount = if(it.minAmount.isEmpty()) -1 else it.minAmount.toDouble().toInt()
            maxAmount = if(it.maxAmount.isEmpty()) -1 else it.maxAmount.toDouble().toInt()

            // A limit of 0 still passes ">-1" and is shown; only the -1 "absent" marker hides it.
            if(minAmount>-1) {
                val limit =
                    CommonUtils.formatAmountWithGrouping(minAmount.toString()) + " ${it.destCurrency}"
                binding.tvMinAmount.text = limit
            }else{
                binding.tvMinAmountLabel.visibility = View.GONE
                binding.tvMinAmount.visibility = View.GONE
            }
            if(maxAmount>-1) {
                val limit =
                    CommonUtils.formatAmountWithGrouping(maxAmount.toString()) + " ${it.destCurrency}"
                binding.tvMaxAmount.text = limit
            }else{
                binding.tvMaxAmountLabel.visibility = View.GONE
                binding.tvMaxAmount.visibility = View.GONE
            }
            // The ISO3 country id is turned into a lowercase ISO2 code for the flag view.
            // Locale.ENGLISH keeps lowercasing independent of the device locale.
            val countryCode = CommonUtils.iso3ToIso2(it.countryId).lowercase(Locale.ENGLISH)
            binding.countryCodeView.setCountryCode(countryCode)
            binding.tvDestCurrency.text = it.destCurrency
            incrementAmount = it.incrementAmount.toDouble()
            val currency =
                getString(if (isMonthlyContribution) R.string.txt_monthly_contribution_amount_increment_by else R.string.txt_amount_increment_by_1_only)
            val finalAmount = String.format(currency, it.incrementAmount)
            binding.tvIncrementAmount.text = finalAmount
            // The total-to-pay row appears only for monthly contributions spanning more than one
            // month. Here its text is set to the currency alone.
            if (isMonthlyContribution && monthCount > 1) {
                binding.clGrpTotalAmountPay.visibility = View.VISIBLE
                binding.tvTotalAmountPay.text = destCurrency
            } else {
                binding.clGrpTotalAmountPay.visibility = View.GONE
            }
            // A bill with a statement inquiry shows the statement block, and the amount field is
            // editable and focusable only if the bill allows it.
            isAmountFixed = it.invokeStmtInquiry
            if (isAmountFixed) {
                binding.grpStatementInfo.visibility = View.VISIBLE
                binding.etAmount.isEnabled = it.isAmountEditable
                binding.etAmount.isFocusable = it.isAmountEditable
                if (it.statementDate != null) {
                    startDate = CommonUtils.formatMillis(
                        it.statementDate!!,
                        DateFormatType.DATE_MON_YEAR
                    )
                }
                if (it.dueDate != null) {
                    endDate =
                        CommonUtils.formatMillis(it.dueDate!!, DateFormatType.DATE_MON_YEAR)
                }
                if (it.referenceNumber != null) {
                    statementUrl = it.referenceNumber!!
                }
                /*Viewable only when the endDate or statementURL is present*/
                binding.tvViewStatementDetails.visibility =
                    if (endDate.isEmpty() && statementUrl.isEmpty()) View.GONE else View.VISIBLE

                if (it.outstandingAmount != null) {
                    excessAmount = it.outstandingAmount!!
                    // The outstanding amount is parsed as a float: "-1" or lower hides it, while
                    // "0" is shown. A null outstandingAmount leaves the view as the layout defines
                    // it.
                    if (excessAmount.toFloat() > -1) {
                        val outstanding =
                            CommonUtils.formatAmountWithGrouping(excessAmount) + " ${it.destCurrency}"
                        binding.tvOutstandingAmount.text = outstanding
                    } else {
                        binding.tvOutstandingAmount.visibility = View.GONE
                    }
                }
                isPartialAllowed = it.partialPayment
                isExcessAllowed = it.excessPayment
                isLimitInfoHidden = it.exactPayment
                // The limit block is hidden only for an exact payment with neither partial nor
                // excess allowed. For example, exact=true with partial=true shows it with the
                // "partial allowed" and "excess not allowed" rows.
                if (!isLimitInfoHidden || isPartialAllowed || isExcessAllowed) {
                    binding.llLimitInfo.visibility = View.VISIBLE
                    binding.enterViewStatementDividerLine.visibility = View.VISIBLE
                    binding.trExcessAmountAllowed.visibility =
                        if (isExcessAllowed) View.VISIBLE else View.GONE
                    binding.trPartialAmountAllowed.visibility =
                        if (isPartialAllowed) View.VISIBLE else View.GONE
                    binding.trPartialAmountNotAllowed.visibility =
                        if (isPartialAllowed) View.GONE else View.VISIBLE
                    binding.trExcessAmountNotAllowed.visibility =
                        if (isExcessAllowed) View.GONE else View.VISIBLE
                } else {
                    binding.llLimitInfo.visibility = View.GONE
                    binding.enterViewStatementDividerLine.visibility = View.GONE
                }
            } else {
                binding.grpStatementInfo.visibility = View.GONE
            }
        }
        // Submit starts disabled, and nothing in this method enables it again.
        CommonUtils.setButtonEnabledState(binding.btnSubmit, false)
        // Added before the prefill below, so the prefilled text also passes through this watcher.
        val textWatcher = MultiModeTextWatcher(this, 6)
        binding.etAmount.addTextChangedListener(textWatcher)
        paymentData?.let {
            // onClick sets previousAmount and enteredAmount to the same value, so coming back to
            // this screen shows the last submitted amount. Monthly contributions read
            // enteredAmount (or "" if null); other bills read previousAmount.
            if (it.previousAmount != null) {
                val text = Editable.Factory.getInstance().newEditable(
                    CommonUtils.formatAmountWithGrouping(
                        if (isMonthlyContribution && monthCount >= 1) it.enteredAmount ?: "" else it.previousAmount!!
                    ) ?: ""
                )
                binding.etAmount.text = text
            }
        }
        setDebouncedClick(this, binding.btnSubmit, ::onClick)
        setDebouncedClick(this, binding.ivExcessAmountAllowedTooltip, ShowVarAmountDialogAction(this))
        setDebouncedClick(this, binding.ivPartialAmountAllowedTooltip, HideKeyboardThenTooltipAction(this))
        setDebouncedClick(this, binding.tvViewStatementDetails, StatementDetailsAction(this))
        // The balance requested above fills the balance text (ErrorStateObserver).
        viewModel.balanceLiveData.observe(viewLifecycleOwner, ObserverAdapter(6, ErrorStateObserver(this)))
        // Only the error check runs here; a reply that is not an error changes nothing on screen.
        viewModel.remittanceAmountLiveData.observe(viewLifecycleOwner) { response ->
            response?.let {
                CommonUtils.isErrorResponse(it, viewModel, parentFragmentManager)
            }
        }
        // A successful pre-auth fills the review fields on the same bill object that onClick
        // already updated, then navigates.
        viewModel.preAuthLiveData.observe(viewLifecycleOwner) { response ->
            response?.let {
                if (!CommonUtils.isErrorResponse(it, viewModel, parentFragmentManager)) {
                    PromoConstants.currentScreen="international_transaction_review_screen"
                    paymentData?.let { bill ->
                        bill.senderCharges = response.senderCharge.value
                        bill.serviceId = response.serviceId.toString()
                        bill.transactionId=response.transactionId.toString()
                        bill.startDate = startDate
                        bill.endDate = endDate
                        bill.statementUrl = statementUrl
                        bill.excessAmount = excessAmount
                    }

                    // The transaction is begun on the activity's fragment manager and handed to
                    // navigateSafe; this code does not commit it.
                    val manager = requireActivity().supportFragmentManager
                    val transaction = manager.beginTransaction()
                    // The source id comes from getDestinationId, which is 0 when the controller
                    // has no current destination.
                    findNavController().navigateSafe(
                        getDestinationId(),
                        R.id.ooredooReviewPaymentFragment,
                        bundleOf("shahryBillData" to paymentData),
                        null,
                        R.anim.anim_slide_in_right,
                        R.anim.no_anim,
                        transaction
                    )
                }
            }
        }
    }
}
