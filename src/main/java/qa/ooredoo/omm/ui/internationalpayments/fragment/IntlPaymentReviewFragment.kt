/*
 * Builds the review list for an international payment from the shared payment details, shows it in
 * a bottom sheet with confirm and edit actions, and hands the replies to handlers written for this
 * screen. initViews reads CountryListProvider.paymentDetails and the
 * IntlPaymentsActivity.isPendingPayment flag, then takes one of three branches: a scheduled
 * multi-variable product, a scheduled plain product, or a one-off payment. Each branch appends
 * rows to reviewItems in display order, so the order of the add calls is the order on screen. The
 * finished list goes into a BindingListAdapter on the recycler view, and the view model's two
 * LiveData streams are observed with this fragment passed to their handlers. onResume calls the
 * view model's submitPayment with "view" each time the sheet returns to the foreground.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.text.BidiFormatter
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.swrve.sdk.n0_2
import app.databinding.ButtonRecyclerBinding2
import javax.inject.Inject
import app.model.PaymentListHeadingSubHeading
import app.data.model.CountryListProvider
import app.data.model.IntlPaymentsData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter
import qa.ooredoo.omm.ui.internationalpayments.activity.IntlPaymentsActivity
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.InternationalPaymentsViewModel
import app.util.CommonUtils
import app.util.DateFormatType
import app.util.PromoConstants
import app.util.RecyclerDividerDecoration

class IntlPaymentReviewFragment : BaseBottomSheetFragment<ButtonRecyclerBinding2, InternationalPaymentsViewModel>() {

    /**
     * Injected before createViewModel runs; the view model is built from it and scoped to this
     * fragment.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created fresh in every initViews call and only then attached to the recycler view, so it is
     * null before the first view setup.
     */
    private var reviewAdapter: BindingListAdapter? = null
    /**
     * Kept across view recreations, which is why initViews clears it before adding rows; otherwise
     * a rebuilt view would show every row twice.
     */
    private val reviewItems = ArrayList<PaymentListHeadingSubHeading>()

    /**
     * Replaced by the provider's shared instance in initViews, so the default object is only seen
     * before the view is set up.
     */
    var paymentDetails = IntlPaymentsData()
    private val bidiFormatter = BidiFormatter.getInstance()
    /**
     * Nullable because arguments?.getBoolean gives null when the fragment has no arguments; the
     * later == true check treats null like false.
     */
    private var isPayAgainFlow: Boolean? = false

    override fun getLayoutId() = R.layout.fragment_payment_review
    override fun createViewModel() =
        ViewModelProvider(this, viewModelFactory)[InternationalPaymentsViewModel::class.java]

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so returning from another screen repeats the
        // "view" call with the analytics key for an empty suffix.
        viewModel.submitPayment("view", getAnalyticsKey(""), "")
    }

    override fun initViews() {
        // Writes a shared global, so whichever screen set it last wins until another screen
        // overwrites it.
        PromoConstants.screenName = "international_payment_review"
        isPayAgainFlow = arguments?.getBoolean("isPayAgainFlow", false)
        val viewModel = this.viewModel
        // Must run before any row is built, because every branch below reads paymentDetails.
        paymentDetails = CountryListProvider.paymentDetails

        // For a pending (scheduled) payment the subtitle is swapped for text naming the operator;
        // otherwise the layout's own subtitle stays.
        if (IntlPaymentsActivity.isPendingPayment) {
            val txtRecurringPayments = String.format(
                getString(R.string.txt_review_recurring_payments_dynamic),
                paymentDetails.operatorName
            )
            binding.subtitleView.text = txtRecurringPayments
        }
        // The footer always names the operator, filled into the string resource's placeholder with
        // String.format.
        val optName = String.format(
            getString(R.string.txt_merchant_name_payment),
            paymentDetails.operatorName
        )
        binding.footerView.text = optName

        reviewAdapter = BindingListAdapter(R.layout.item_payment_review_international)

        // Clears rows left from an earlier view of this fragment before the branches append new
        // ones.
        reviewItems.clear()

        val fieldData = paymentDetails.fieldData

        val fieldList = paymentDetails.fieldList


        if (IntlPaymentsActivity.isPendingPayment) {
            // Scheduled multi-variable products take their rows from scheduledFieldList's two
            // screens instead of fieldList; a null list or screen simply adds no rows.
            if (paymentDetails.multiVariableProductsOpe) {
                paymentDetails.scheduledFieldList?.let { scheduled ->
                    scheduled.firstScreen?.let { firstScreen ->
                        for (j in firstScreen.indices) {
                            // Only the first field (j == 0) is formatted as a card number and
                            // wrapped by BidiFormatter so its digit groups keep their order in
                            // right-to-left layouts; it alone also carries the country code and
                            // the provider's spareValue2. A missing value shows as an empty
                            // string.
                            val fieldValue = if (j == 0) {
                                bidiFormatter.unicodeWrap(
                                    CommonUtils.formatCardNumber(
                                        fieldData[firstScreen[j].id] ?: ""
                                    )
                                )
                            } else {
                                fieldData[firstScreen[j].id] ?: ""
                            }
                            reviewItems.add(
                                PaymentListHeadingSubHeading(
                                    firstScreen[j].label ?: "",
                                    fieldValue,
                                    countryCode = if (j == 0) paymentDetails.countryCode else ""
                                    ,
                                    countryCodeLength = if (j == 0) paymentDetails.selectedProvider.spareValue2 ?: "" else ""
                                )
                            )
                        }
                    }
                }
                // Second-screen rows are shown according to each field's type rather than as raw
                // text.
                paymentDetails.scheduledFieldList?.let { scheduled ->
                    scheduled.secondScreen?.let { secondScreen ->
                        for (j in secondScreen.indices) {
                            var fieldValue = fieldData[secondScreen[j].id]
                            // Becomes the row's isReviewActive flag, so only DURATION_LIST rows
                            // set it.
                            var isDuration = false
                            when (secondScreen[j].type) {
                                "DURATION_LIST" -> {
                                    isDuration = true
                                    // A missing duration value shows as "1"; a present one is
                                    // passed through n0_2.v with the context.
                                    fieldValue =
                                        if (fieldValue != null) n0_2.v(requireContext(), fieldValue) else "1"
                                }
                                "FROM_DATE", "TO_DATE" -> {
                                    // A missing date is given "0" so the parse still gets a
                                    // string; the value is read with the slash day-month-year
                                    // format and shown again in the LANG_MON_YEAR form.
                                    if (fieldValue == null) {
                                        fieldValue = "0"
                                    }
                                    fieldValue = CommonUtils.formatMillis(
                                        CommonUtils.toMillisString(
                                            fieldValue,
                                            DateFormatType.SLASH_DATE_MON_YEAR
                                        ), DateFormatType.LANG_MON_YEAR
                                    )
                                }
                                "DAY_OF_THE_MONTH" -> {
                                    // This row ignores the stored field value and shows the
                                    // schedule's occurrence text instead.
                                    fieldValue =
                                        paymentDetails.schedulePayData.getOccurrence()
                                }
                                else -> {
                                    // Any other type shows the raw stored value, or an empty
                                    // string when the id has no entry.
                                    fieldValue = fieldData[secondScreen[j].id] ?: ""
                                }
                            }

                            reviewItems.add(
                                PaymentListHeadingSubHeading(
                                    secondScreen[j].label ?: "",
                                    fieldValue ?: "",
                                    isReviewActive = isDuration
                                )
                            )
                        }
                    }
                }
                // The total is spareValue1 with its commas removed plus payerFee, e.g. "1,250.500"
                // and "2.5" give 1250.500 + 2.5 = 1253.000 before grouping. Text that is not a
                // number makes toBigDecimal throw NumberFormatException. Unlike the other two
                // branches, nothing here passes through truncateToThreeDecimals.
                val estPayInQAR = resources.getString(R.string.txt_estimated_payment_in_qar)
                val spareValue1 = paymentDetails.spareValue1.replace(",", "").toBigDecimal()
                val payerFeeBigDecimal = paymentDetails.payerFee.toBigDecimal()
                val addedValue = spareValue1.add(payerFeeBigDecimal)
                val addedAmount = CommonUtils.formatAmountWithGrouping(
                    addedValue.toString()
                ) ?: "0.00"
                // spareValue2 becomes the subtitle of the total row here, while the exchange-rate
                // rows below put it in destAmount.
                val spareValue2 = paymentDetails.spareValue2
                val realLocalAmount =
                    CommonUtils.formatAmountWithGrouping(
                        paymentDetails.spareValue1
                    ) ?: "0.00"
                val resLocalAmount =
                    CommonUtils.formatAmountWithGrouping(
                        paymentDetails.payerFee
                    ) ?: "0.00"

                // The variable named resLocalAmount holds the formatted fee and goes into
                // feeAmount, while the row's own resLocalAmount stays empty; the trailing
                // positional "" fills the parameter after feeAmountCurrency.
                reviewItems.add(
                    PaymentListHeadingSubHeading(
                        mainTitle = estPayInQAR,
                        mainTitleAmount = addedAmount,
                        subTitle = spareValue2,
                        localAmount = "",
                        destAmount = "",
                        _isExchangeHouseFlow = "No",
                        realLocalAmount = realLocalAmount,
                        resLocalAmount = "",
                        feeAmount = resLocalAmount,
                        feeAmountCurrency = "",
                        ""
                    )
                )
            } else {
                // Fields with isFieldUseInReview false are skipped, but j still counts over the
                // whole list, so if field 0 is skipped no row gets digit grouping, BidiFormatter
                // wrapping or the country code.
                if (fieldList != null) {
                    for (j in fieldList.indices) {
                        if (fieldList[j].isFieldUseInReview) {
                            // Uses digit grouping, not card-number formatting, for the first field
                            // in this branch.
                            val fieldValue = if (j == 0) {
                                bidiFormatter.unicodeWrap(
                                    CommonUtils.formatDigitsGroup(
                                        fieldData[fieldList[j].id] ?: ""
                                    )
                                )
                            } else {
                                fieldData[fieldList[j].id] ?: ""
                            }
                            reviewItems.add(
                                PaymentListHeadingSubHeading(
                                    fieldList[j].label ?: "",
                                    fieldValue,
                                    countryCode = if (j == 0) paymentDetails.countryCode else ""
                                    ,
                                    countryCodeLength = if (j == 0) paymentDetails.selectedProvider.spareValue2 ?: "" else ""
                                )
                            )
                        }
                    }
                }

                // The exchange-rate row appears only for FIXED_VALUE_RECHARGES; commas are removed
                // from the amount before it is truncated and regrouped, and a null result from the
                // formatter shows "0.00".
                if (paymentDetails.productType == "FIXED_VALUE_RECHARGES") {
                    val appendText = resources.getString(R.string.txt_exchange_rate)
                    val spareValue = paymentDetails.exchangeAmount.replace(",", "")
                    val realExchAmount = CommonUtils.formatAmountWithGrouping(
                        CommonUtils.truncateToThreeDecimals(
                            spareValue
                        )
                    ) ?: "0.00"
                    val realLocalAmount =
                        CommonUtils.formatAmountWithGrouping(
                            CommonUtils.truncateToThreeDecimals(
                                paymentDetails.spareValue1.replace(",", "")
                            )
                        ) ?: "0.00"
                    val realDestAmount = paymentDetails.spareValue2
                    reviewItems.add(
                        PaymentListHeadingSubHeading(
                            mainTitle = appendText,
                            mainTitleAmount = realExchAmount,
                            subTitle = paymentDetails.spareValue,
                            localAmount = realLocalAmount,
                            destAmount = realDestAmount,
                            _isExchangeHouseFlow = "yes"
                        )
                    )
                }

                // The outstanding-amount row needs a statement inquiry and prn false; a null
                // amount becomes "0" before formatting, and a null formatter result shows "0"
                // rather than "0.00".
                if (paymentDetails.invokeStmtInquiry && !paymentDetails.prn) {
                    val appendText = getString(R.string.txt_outstanding_amount)
                    val totoalAmount =
                        paymentDetails.outstandingAmount
                            ?: "0"
                    val amount =
                        CommonUtils.formatAmountWithGrouping(
                            CommonUtils.truncateToThreeDecimals(totoalAmount)
                        ) ?: "0"
                    val destCurrency =
                        paymentDetails.destCurrency

                    reviewItems.add(
                        PaymentListHeadingSubHeading(
                            mainTitle = appendText,
                            mainTitleAmount = amount,
                            subTitle = destCurrency
                        )
                    )
                }

                // Same sum as the multi-variable total, but the sum's string goes through
                // truncateToThreeDecimals before grouping.
                val estPayInQAR = resources.getString(R.string.txt_estimated_payment_in_qar)
                val realLocalAmount =
                    ((paymentDetails.spareValue1.replace(",", ""))
                        .toBigDecimal())
                        .add(
                            ((
                                    paymentDetails.payerFee)
                                .toBigDecimal())
                        )
                val addedAmount = CommonUtils.formatAmountWithGrouping(
                    CommonUtils.truncateToThreeDecimals(realLocalAmount.toString())
                ) ?: "0.00"
                val localCurrencyCode = paymentDetails.spareValue2
                // spareValue1 is passed here with any commas still in it, while the sum above used
                // the stripped text.
                val realLocalAmount2 =
                    CommonUtils.formatAmountWithGrouping(
                        CommonUtils.truncateToThreeDecimals(
                            paymentDetails.spareValue1
                        )
                    ) ?: "0.00"
                val realResultAmount =
                    CommonUtils.formatAmountWithGrouping(
                        CommonUtils.truncateToThreeDecimals(
                            paymentDetails.payerFee
                        )
                    ) ?: "0.00"

                reviewItems.add(
                    PaymentListHeadingSubHeading(
                        mainTitle = estPayInQAR,
                        mainTitleAmount = addedAmount,
                        subTitle = localCurrencyCode,
                        localAmount = "",
                        destAmount = "",
                        _isExchangeHouseFlow = "No",
                        realLocalAmount = realLocalAmount2,
                        resLocalAmount = "",
                        feeAmount = realResultAmount,
                        feeAmountCurrency = "",
                        ""
                    )
                )
                // Shows the schedule's occurrence text as its own row.
                val occurringText = getString(R.string.txt_occuring)
                reviewItems.add(
                    PaymentListHeadingSubHeading(
                        mainTitle = occurringText,
                        mainTitleAmount = paymentDetails.schedulePayData.getOccurrence()
                    )
                )

                // Stays empty when the schedule text has no space, so the next-payment row then
                // shows a blank value. With spaces the text must split into at least three parts
                // with a numeric first part: parts "21", a month and a year become "21" + the
                // suffix returned for 21 + " of " + month + " " + year.
                var nextPaymentTxt = ""
                if (paymentDetails.schedulePayData.getScheduleText().contains(" ")) {
                    val remindText: List<String> =
                        paymentDetails.schedulePayData.getScheduleText().split(" ")
                    val day = remindText[0]
                    val month = remindText[1]
                    val year = remindText[2]
                    nextPaymentTxt =
                        day + CommonUtils.getDayOfMonthSuffix(day.toInt()) + " of " +
                                month + " " + year
                }

                // Placed after the occurrence row, so the schedule facts read in that order.
                val nextPaymentTitle = getString(R.string.txt_next_payment)
                reviewItems.add(
                    PaymentListHeadingSubHeading(
                        mainTitle = nextPaymentTitle,
                        mainTitleAmount = nextPaymentTxt
                    )
                )

                // The product row is always the last row in this branch.
                val nextProductTitle = resources.getString(R.string.txt_product)
                reviewItems.add(
                    PaymentListHeadingSubHeading(
                        mainTitle = nextProductTitle,
                        mainTitleAmount = paymentDetails.productName
                    )
                )
            }
        } else {
            // One-off payments: the first field gets digit grouping unless prn or
            // multiVariableProductsOpe is set, in which case it is formatted as a card number;
            // either way it is BidiFormatter-wrapped and carries the country code.
            if (fieldList != null) {
                for (j in fieldList.indices) {
                    if (fieldList[j].isFieldUseInReview) {
                        val fieldValue = if (j == 0) {
                            if (!paymentDetails.prn && !paymentDetails.multiVariableProductsOpe) {
                                bidiFormatter.unicodeWrap(
                                    CommonUtils.formatDigitsGroup(
                                        fieldData?.get(fieldList[j].id) ?: ""
                                    )
                                )
                            } else {
                                bidiFormatter.unicodeWrap(
                                    CommonUtils.formatCardNumber(
                                        fieldData?.get(fieldList[j].id) ?: ""
                                    )
                                )
                            }
                        } else {
                            fieldData?.get(fieldList[j].id) ?: ""
                        }
                        reviewItems.add(
                            PaymentListHeadingSubHeading(
                                fieldList[j].label ?: "",
                                fieldValue,
                                countryCode = if (j == 0) paymentDetails.countryCode else ""
                                ,
                                countryCodeLength = if (j == 0) paymentDetails.selectedProvider.spareValue2 ?: "" else ""
                            )
                        )
                    }
                }
            }

            // Unlike the scheduled branch, exchangeAmount and spareValue1 reach
            // truncateToThreeDecimals here with any commas still in them.
            if (paymentDetails.productType == "FIXED_VALUE_RECHARGES") {
                val appendText = resources.getString(R.string.txt_exchange_rate)
                val originalExchange = CommonUtils.truncateToThreeDecimals(
                    paymentDetails.exchangeAmount
                )
                val exchangeAmount = CommonUtils.formatAmountWithGrouping(
                    originalExchange
                ) ?: "0.00"
                val localCurrencyCode = paymentDetails.spareValue
                val realLocalAmount =
                    CommonUtils.formatAmountWithGrouping(
                        CommonUtils.truncateToThreeDecimals(
                            paymentDetails.spareValue1
                        )
                    ) ?: "0.00"
                val realDestAmount = paymentDetails.spareValue2

                reviewItems.add(
                    PaymentListHeadingSubHeading(
                        mainTitle = appendText,
                        mainTitleAmount = exchangeAmount,
                        subTitle = localCurrencyCode,
                        localAmount = realLocalAmount,
                        destAmount = realDestAmount,
                        _isExchangeHouseFlow = "yes"
                    )
                )
            }

            // Same rule as in the scheduled branch: the row needs a statement inquiry and prn
            // false.
            if (paymentDetails.invokeStmtInquiry && !paymentDetails.prn) {
                val appendText = getString(R.string.txt_outstanding_amount)
                val outstandingAmount =
                    paymentDetails.outstandingAmount ?: "0"
                val outstandingAmountFormatted = CommonUtils.formatAmountWithGrouping(
                    CommonUtils.truncateToThreeDecimals(outstandingAmount)
                )
                    ?: "0"
                val destCurrency =
                    paymentDetails.destCurrency

                reviewItems.add(
                    PaymentListHeadingSubHeading(
                        mainTitle = appendText,
                        mainTitleAmount = outstandingAmountFormatted,
                        subTitle = destCurrency
                    )
                )
            }

            // The one-off total is labelled with you_will_pay rather than the estimated-payment
            // text used for scheduled payments.
            val estPayInQAR = resources.getString(R.string.you_will_pay)
            val spareValue1 = paymentDetails.spareValue1.replace(",", "").toBigDecimal()
            val payerFeeBigDecimal = paymentDetails.payerFee.toBigDecimal()
            // Same sum as before (spareValue1 without commas plus payerFee), truncated and then
            // grouped; the fee is also shown on its own through feeAmount.
            val addedValue = spareValue1.add(payerFeeBigDecimal)
            val addedAmount = CommonUtils.formatAmountWithGrouping(
                CommonUtils.truncateToThreeDecimals(addedValue.toString())
            ) ?: "0.00"
            val spareValue2 = paymentDetails.spareValue2
            val realLocalAmount =
                CommonUtils.formatAmountWithGrouping(
                    CommonUtils.truncateToThreeDecimals(
                        paymentDetails.spareValue1
                    )
                ) ?: "0.00"
            val resLocalAmount =
                CommonUtils.formatAmountWithGrouping(
                    CommonUtils.truncateToThreeDecimals(
                        paymentDetails.payerFee
                    )
                ) ?: "0.00"

            reviewItems.add(
                PaymentListHeadingSubHeading(
                    mainTitle = estPayInQAR,
                    mainTitleAmount = addedAmount,
                    subTitle = spareValue2,
                    localAmount = "",
                    destAmount = "",
                    _isExchangeHouseFlow = "No",
                    realLocalAmount = realLocalAmount,
                    resLocalAmount = "",
                    feeAmount = resLocalAmount,
                    feeAmountCurrency = "",
                    ""
                )
            )
            // The product row closes the one-off list as well.
            val nextProductTitle = resources.getString(R.string.txt_product)
            reviewItems.add(
                PaymentListHeadingSubHeading(
                    mainTitle = nextProductTitle,
                    mainTitleAmount = paymentDetails.productName
                )
            )
        }

        // The row click listener does nothing, so tapping a review row has no effect.
        reviewAdapter?.run {
            setItems(reviewItems)
            setItemClickListener<Any?> { _, _, _ -> }
        }

        binding.recyclerView.adapter = reviewAdapter

        // A divider decoration is added to the recycler view in every initViews call.
        binding.recyclerView.addItemDecoration(RecyclerDividerDecoration(requireContext()))
        // Debounced so that quick repeated taps on confirm start only one submission.
        setDebouncedClick(binding.btnConfirm) {
            submitPayment()
        }

        // In the pay-again flow the edit link is hidden; its click handler is still registered
        // below but cannot be reached while the view is gone.
        if (isPayAgainFlow == true) {
            binding.tvEdit.visibility = View.GONE
        }

        setDebouncedClick(binding.tvEdit) {
            // Edit goes back through the activity's back handling to the previous screen; if the
            // fragment is detached, activity is null and nothing happens.
            activity?.onBackPressed()
        }

        // The OTP request's reply (a CommonResponse on voucherList) and the payment's status (the
        // payment data on recentPaymentProducts) go to the handlers written for this screen.
        viewModel.voucherList.observe(viewLifecycleOwner, ObserverAdapter(9, ReviewResponseHandler(this, viewModel)))
        // Both observers are tied to viewLifecycleOwner, so they stop when the sheet's view is
        // destroyed, and a recreated view registers new ones instead of adding to old ones.
        viewModel.recentPaymentProducts.observe(viewLifecycleOwner, ObserverAdapter(9, PaymentReviewObserver(this)))

    }

    /**
     * A new ReviewPaymentClickAction is built with this fragment on each debounced confirm tap.
     */
    private fun submitPayment() {
        // The confirm click's handler written for this screen: an OTP request, or the payment
        // authorised at once when no OTP is needed (no biometric step or its key exists anywhere).
        ReviewPaymentClickAction(this).invoke()
    }
}
