/*
 * Builds a review bottom sheet for an international payment from the PaymentData passed under
 * "shahryBillData", turning its field list and amounts into heading/value rows for a
 * BindingListAdapter. Confirm is handed to InternationalReviewClickAction, and Edit reopens
 * EditPaymentDetailsFragment with the same PaymentData. Two view-model LiveData streams, each
 * wrapped in an ObserverAdapter, drive onward navigation: one for the transaction status and one
 * for the OTP reply. The Edit click and both handlers share one transaction object begun in
 * onViewCreated.
 */
package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter
import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.os.Bundle
import android.text.BidiFormatter
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import app.databinding.ButtonRecyclerBinding2
import app.compat.getSerializableCompat
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener
import app.model.PaymentData
import app.model.PaymentListHeadingSubHeading
import app.util.CommonUtils
import app.util.PromoConstants
import app.util.RecyclerDividerDecoration

class InternationalReviewFragment : BaseBottomSheetFragment<ButtonRecyclerBinding2, PaymentViewModel>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId() = R.layout.fragment_payment_review

    private var adapter11: BindingListAdapter? = null
    private val reviewItems = arrayListOf<PaymentListHeadingSubHeading>()
    /**
     * Kept as is when the arguments carry no PaymentData under "shahryBillData".
     */
    var paymentData: PaymentData = PaymentData(null, -1, -1, null, null, null)
    /**
     * getInstance() takes its text direction from the default locale.
     */
    private val bidiFormatter: BidiFormatter = BidiFormatter.getInstance()

    override fun createViewModel(): PaymentViewModel =
        ViewModelProvider(this, viewModelFactory)[PaymentViewModel::class.java]

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this sheet from another screen logs another
        // "view" event.
        viewModel.logEvent("view", getAnalyticsKey(""), "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fm = requireActivity().supportFragmentManager
        // Created once and captured by the Edit click and both observers, so every navigation from
        // this sheet goes through this same object.
        val navigateTo = fm.beginTransaction()

        // The default paymentData is replaced only when the arguments hold a PaymentData under the
        // key.
        if (arguments != null) {
            if (arguments?.getSerializableCompat(
                    "shahryBillData",
                    PaymentData::class.java
                ) != null
            ) {
                paymentData =
                    requireArguments().getSerializableCompat(
                        "shahryBillData",
                        PaymentData::class.java
                    ) as PaymentData
            }
        }

        val btnConfirm : MaterialButton = binding.btnConfirm
        // Confirm asks for an OTP or authorises at once (InternationalReviewClickAction).
        btnConfirm.setDebouncedClick(InternationalReviewClickAction(this))

        val tvEdit : TextView = binding.tvEdit
        tvEdit.setDebouncedClick {
            navigateTo.invoke(EditPaymentDetailsFragment::class.java,bundleOf(
                "shahryBillData" to paymentData)
            )
        }

        // The authorisation's result (the bill with its status) moves on to the status screen.
        viewModel.txnStatusLiveData.observe(viewLifecycleOwner, ObserverAdapter(9, InternationalStatusNavigation(this, navigateTo)))

        // The OTP request's reply moves on to the OTP screen.
        viewModel.otpResultLiveData.observe(viewLifecycleOwner, ObserverAdapter(9, InternationalReviewResultHandler(this, navigateTo, viewModel)))

    }

    override fun initViews() {
        // Written to shared PromoConstants state, so the last screen to run initViews sets the
        // value.
        PromoConstants.screenName = "international_payment_review"
        (requireActivity() as InternationalPaymentActivity).hideToolbarTitle()
        (requireActivity() as AppCompatActivity).supportActionBar!!.apply {
            title = ""
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
        }

        val s = getString(R.string.txt_merchant_name_payment)
        // The format string is filled with the operator name.
        binding.footerView.text =
            String.format(s, paymentData.operatorName)

        adapter11 = BindingListAdapter(R.layout.item_payment_review_international)
        // Clearing first keeps rows from doubling if initViews runs again.
        reviewItems.clear()

        val paymentFieldData = paymentData.fieldData
        val paymentFieldList = paymentData.fieldList

        paymentFieldList?.let {
            for (i in it.indices) {
                val fieldList = paymentFieldList[i]
                // Only fields flagged for review become rows, labelled with the field label or "".
                if (fieldList.isFieldUseInReview) {
                    // The first field is bidi-wrapped so it renders correctly in RTL layouts
                    val fieldParams: String = if (i == 0) {
                        // For multi-variable product operators or PRN payments the first value is
                        // shown as entered; otherwise it is digit-grouped by formatDigitsGroup
                        // first.
                        if (paymentData.isMultiVariableProductsOpe || paymentData.isPrn) {
                            val hh = paymentFieldData?.get(fieldList.id) ?: ""
                            bidiFormatter.unicodeWrap(hh)
                        } else {
                            val hh = paymentFieldData?.get(fieldList.id) ?: ""
                            bidiFormatter.unicodeWrap(CommonUtils.formatDigitsGroup(hh))
                        }
                    } else {
                        // Later fields show their raw value, or "" when there is no field data or
                        // no entry for the field id.
                        if (paymentFieldData == null) {
                            ""
                        } else {
                            paymentFieldData[fieldList.id] ?: ""
                        }
                    }
                    reviewItems.add(PaymentListHeadingSubHeading(fieldList.label ?: ""
                        ,fieldParams))
                }
            }
        }

        // Every top-up type except "VARIABLE" gets an exchange-rate row carrying the spare values
        // and the "yes" flag.
        if (paymentData.topupType != "VARIABLE") {
            reviewItems.add(PaymentListHeadingSubHeading(
                resources.getString(R.string.txt_exchange_rate),
                paymentData.subHeading,
                paymentData.sparevalue,
                paymentData.sparevalue1,
                paymentData.sparevalue2,"yes"))
        }

        // The outstanding-amount row appears only after a statement inquiry and not for
        // multi-variable products; a missing amount is formatted from "0".
        if (paymentData.isInvokeStmtInquiry && !paymentData.isMultiVariableProductsOpe) {
            reviewItems.add(PaymentListHeadingSubHeading(
                getString(R.string.txt_outstanding_amount),
                CommonUtils.formatAmountWithGrouping(paymentData.outstandingAmount ?: "0")?:"0",
                paymentData.destCurrency))
        }

        // Grouping commas are stripped before parsing, e.g. sparevalue1 "1,250.50" gives 1250.5,
        // and with payerFee "2.5" the total is 1253.0; text that is empty or not a number throws
        // NumberFormatException here.
        val topupAmount = paymentData.sparevalue1.replace(",", "").toDouble()
        val totalPaybleAmol = paymentData.payerFee.toDouble() + topupAmount

        // The "you will pay" row holds the total with currency sparevalue2 and the "No" flag, then
        // the top-up amount and fee as its breakdown, each falling back to "0.00" when formatting
        // returns null.
        reviewItems.add(PaymentListHeadingSubHeading(
            resources.getString(R.string.you_will_pay),
            CommonUtils.formatAmountWithGrouping(totalPaybleAmol.toString()) ?: "0.00", paymentData.sparevalue2,
            "","","No",
            CommonUtils.formatAmountWithGrouping(paymentData.sparevalue1)?:"0.00",
            "",
            CommonUtils.formatAmountWithGrouping(paymentData.payerFee) ?: "0.00","",""
        ))

        // The product row names the operator for "VARIABLE" top-ups and the product description
        // otherwise.
        val product = if (paymentData.topupType == "VARIABLE")
            paymentData.operatorName
        else paymentData.productDesc
        reviewItems.add(PaymentListHeadingSubHeading(
            resources.getString(R.string.txt_product) ,product))

        adapter11?.setItems(reviewItems)
        adapter11?.itemClickListener = OnPositionClickListener { _, _ ->

        }

        binding.recyclerView.adapter = adapter11
        val customDivider = RecyclerDividerDecoration(requireContext())
        binding.recyclerView.addItemDecoration(customDivider)
    }
}
