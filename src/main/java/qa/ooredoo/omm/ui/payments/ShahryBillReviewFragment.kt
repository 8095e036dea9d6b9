/*
 * Shows the Shahry bill payment for review before it is confirmed, as a bottom sheet over
 * ShahryBillActivity. onViewCreated copies the PaymentData passed under "shahryBillData" into
 * paymentData and wires the confirm and edit buttons to their click actions. It also sends the
 * view model's isSubmitting, isSuccess and isReviewEnabled LiveData to handler objects that
 * receive this fragment. initViews turns paymentData into two list rows: the Ooredoo number, and
 * the sum to pay split into bill amount and fee. It also writes the computed total back into
 * paymentData.
 */
package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.os.Bundle
import android.text.BidiFormatter
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.databinding.PaymentReviewBinding
import app.model.PaymentData
import app.model.PaymentListHeadingSubHeading
import app.cardview.AppLinks
import app.compat.IntentExtras
import app.util.CommonUtils
import app.util.RecyclerDividerDecoration
import app.util.PromoConstants
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.FragmentTransaction
import java.math.BigDecimal
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter

class ShahryBillReviewFragment :
    BaseBottomSheetFragment<PaymentReviewBinding, ShahryBillPayViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * This transaction is begun on the activity's fragment manager in onViewCreated; the field is
     * lateinit, so reading it before then throws.
     */
    lateinit var fragmentTransaction: FragmentTransaction
    val items = ArrayList<Any>()
    val bidiFormatter = BidiFormatter.getInstance()

    /**
     * These placeholder nulls and -1 values remain if no "shahryBillData" argument was given.
     */
    var paymentData =
        PaymentData(null, -1, -1, null, null, null)

    override fun getLayoutId() = R.layout.fragment_payment_review

    override fun onResume() {
        super.onResume()
        viewModel.logEvent(
            "view",
            getAnalyticsKey(""),
            ""
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().supportFragmentManager.let {
            fragmentTransaction = it.beginTransaction()
        }
        // The argument is taken only when it is present, so a missing or null extra leaves the
        // placeholder in place.
        if (arguments != null && IntentExtras.getSerializable(
                requireArguments(),
                "shahryBillData",
                PaymentData::class.java
            ) != null
        ) {
            paymentData = IntentExtras.getSerializable(
                requireArguments(),
                "shahryBillData",
                PaymentData::class.java
            ) as PaymentData
        }

        setDebouncedClick(binding.btnConfirm, ShahryBillReviewClickAction(this@ShahryBillReviewFragment))
        setDebouncedClick(binding.tvEdit, ShahryBillNavigator(this@ShahryBillReviewFragment))
        // Each observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and a recreated view does not keep an old copy.
        viewModel.isSubmitting.observe(
            viewLifecycleOwner,
            ObserverAdapter(12, ShahryBillAuthErrorHandler(this@ShahryBillReviewFragment))
        )
        viewModel.isSuccess.observe(
            viewLifecycleOwner,
            ObserverAdapter(12, ShahryBillReviewNavigation(this@ShahryBillReviewFragment))
        )
        viewModel.isReviewEnabled.observe(
            viewLifecycleOwner,
            ObserverAdapter(12, ShahryBillReviewResponseHandler(this@ShahryBillReviewFragment, viewModel))
        )
    }

    /**
     * The view model is scoped to this fragment's own viewModelStore rather than the activity's.
     */
    override fun createViewModel(): ShahryBillPayViewModel {
        return ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras
        )[ShahryBillPayViewModel::class.java]
    }

    override fun initViews() {
        PromoConstants.currentScreen = "shahry_bill_review"
        (requireActivity() as ShahryBillActivity).hideHeader()
        val actionBar = (requireActivity() as AppCompatActivity).supportActionBar
        actionBar!!.title = ""
        actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
        binding.titleView.text = getString(R.string.shahry_bill_payment)
        adapter = BindingListAdapter(R.layout.item_payment_review)
        binding.recyclerView.addItemDecoration(
            RecyclerDividerDecoration(
                requireContext()
            )
        )
        items.clear()
        // The amount to pay is the bill amount plus the payer fee
        val amount = BigDecimal(paymentData.billAmount)
        val fee = BigDecimal(paymentData.payerFee)
        // BigDecimal keeps the decimals exact: "100.50" plus "2.00" gives 102.50, whose toString
        // is "102.50". A value BigDecimal cannot parse throws NumberFormatException.
        val finalAmount = amount.add(fee)
        val totalAmount = finalAmount.toString()
        // The total is kept on paymentData as well as shown in the list.
        paymentData.totalAmount = totalAmount

        val ooredooNumberLabel = resources.getString(R.string.ooredoo_number)
        // The country code and number are joined before formatting. BidiFormatter then wraps the
        // result so the digits keep their left-to-right order inside right-to-left text.
        val number = paymentData.isdCode + paymentData.payee
        val formattedXXXNumber = CommonUtils.formatCardNumber(number)
        val ooredooNumberValue = bidiFormatter.unicodeWrap(formattedXXXNumber)
        items.add(PaymentListHeadingSubHeading(ooredooNumberLabel, ooredooNumberValue))


        val orderSummaryValue = resources.getString(R.string.you_will_pay)
        val txnAmount =
            CommonUtils.formatAmountWithGrouping(totalAmount)!!
        val txnCurrency = resources.getString(R.string.qar)
        val serviceBill =
            CommonUtils.formatAmountWithGrouping(paymentData.billAmount)!!
        val serviceBillCurrency = resources.getString(R.string.qar)

        val payerFee =
            CommonUtils.formatAmountWithGrouping(paymentData.payerFee)!!
        val payerFeeCurrency = resources.getString(R.string.qar)
        val payerFeeText = resources.getString(R.string.fees)
        // The twelve parts are passed in this order: the label, the total and its currency, then
        // inside brackets the bill amount and its currency, a plus sign, and the fee with its
        // currency and label.
        items.add(
            PaymentListHeadingSubHeading(
                orderSummaryValue,
                txnAmount,
                txnCurrency,
                "(",
                serviceBill,
                "",
                serviceBillCurrency,
                "+",
                payerFee,
                payerFeeCurrency,
                payerFeeText,
                ")"
            )
        )
        adapter!!.setItems(items)
        adapter?.itemClickListener = AppLinks(26)
        binding.recyclerView.adapter = adapter
    }
}
