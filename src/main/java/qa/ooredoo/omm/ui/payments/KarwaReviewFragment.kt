/*
 * Shows a bottom sheet that lets the user review a Karwa card top-up before confirming it. The
 * flow's PaymentData comes from the arguments under the key "shahryBillData". initViews turns that
 * data into two review rows: the card number, and the total with its bill-plus-fee breakdown.
 * Clicks on confirm and edit go to separate action objects. Three view-model LiveData streams go
 * to handlers, each given this fragment and, for the navigation handlers, a newly begun
 * transaction on the activity's fragment manager.
 */
package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.os.Bundle
import android.text.BidiFormatter
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.MaterialButtonRecyclerViewBinding as FragmentKarwaPaymentReviewBinding
import app.compat.getSerializableCompat
import java.math.BigDecimal
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener
import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter
import app.model.PaymentData
import app.model.PaymentProductItem
import app.util.CommonUtils
import app.util.PromoConstants
import app.util.RecyclerDividerDecoration

class KarwaReviewFragment() :
    BaseBottomSheetFragment<FragmentKarwaPaymentReviewBinding, PaymentViewModel2>() {

    /**
     * Used only by createViewModel, so it must be injected before the view model is first
     * requested.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    
    /** Opened by the activity's back navigation with the flow's data, as the other steps hand it ("shahryBillData"). */
    constructor(paymentData: PaymentData) : this() { arguments = Bundle().apply { putSerializable("shahryBillData", paymentData) } }

    override fun getLayoutId(): Int = R.layout.fragment_karwa_payment_review
    override fun onResume() {
        super.onResume()
        // Logs a "view" event on every resume, not just on first display.
        viewModel.logEvent("view", getAnalyticsKey(""), "")
    }
    /**
     * Review rows handed to the adapter; initViews clears and rebuilds them.
     */
    private val productItems = mutableListOf<PaymentProductItem>()
    /**
     * Placeholder with -1 numeric fields, kept unless the arguments carry a PaymentData.
     */
    var paymentData: PaymentData = PaymentData(null, -1, -1, null, null, null)
    /**
     * Wraps the grouped card number in directional marks so its digit groups keep their order
     * inside right-to-left text.
     */
    private val bidiFormatter: BidiFormatter = BidiFormatter.getInstance()
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    
    // A bundle without PaymentData under this key leaves the placeholder in place, and initViews
    // then totals the placeholder's amounts.
    arguments?.let { bundle ->
        if (bundle.getSerializableCompat("shahryBillData", PaymentData::class.java) != null) {
            paymentData = requireArguments().getSerializableCompat("shahryBillData", PaymentData::class.java) as PaymentData
        }
    }
    binding.btnConfirmKarwa.setDebouncedClick(this) {
        
       // The confirm logic lives in KarwaReviewClickAction, which receives this fragment.
       KarwaReviewClickAction(this).invoke()
    }
    
    // Opens number entry (new card) or amount entry so the user can change them.
    binding.tvEdit.setDebouncedClick(this) {
        ShahryReviewNavigation(this, requireActivity().supportFragmentManager.beginTransaction()).invoke()
    }

        // Each emission gets its own new transaction, so no transaction is shared between
        // emissions; the observer is bound to the view lifecycle and stops with the view.
        viewModel.statusStateLiveData.observe(viewLifecycleOwner) {
            ObserverAdapter(4, OtpResponseHandler2(this, requireActivity().supportFragmentManager.beginTransaction(), viewModel)).onChanged(it)
        }
        viewModel.shareResultLiveData.observe(viewLifecycleOwner)
        {
            // Share results are handed to TransactionResultHandler with the view model and this
            // fragment.
            TransactionResultHandler(viewModel, this).invoke(it)
        }
        viewModel.accountStateLiveData.observe(viewLifecycleOwner) {
            // Account-state changes go to KarwaStatusNavigator, which also gets a fresh
            // transaction per emission.
            KarwaStatusNavigator(this, requireActivity().supportFragmentManager.beginTransaction()).invoke(it)

        }
    }
    
    override fun createViewModel(): PaymentViewModel2 {
        return ViewModelProvider(this,viewModelFactory).get(PaymentViewModel2::class.java)
    }

    override fun initViews() {
        // Also hides the host's header, which requires a KarwaCardPaymentActivity host; any other
        // activity throws ClassCastException here.
        PromoConstants.screenName = "karwa_payment_review"
        (requireActivity() as KarwaCardPaymentActivity).hideHeader()
        (requireActivity() as AppCompatActivity).supportActionBar!!.run {
            title = ""
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)

        }
        binding.subtitleText.text = getString(R.string.karwa_card_topup)
        adapter = BindingListAdapter(R.layout.item_payment_review)
        
        val dividerItemDecoration = RecyclerDividerDecoration(requireContext())
        binding.itemsRecyclerView.addItemDecoration(dividerItemDecoration)
        // Clearing first keeps a repeated initViews from appending duplicate rows.
        productItems.clear()
        productItems.clear()
        // Total charged is the bill amount plus the payer fee
        val totalAmount =
            (BigDecimal(paymentData.billAmount) + BigDecimal(paymentData.payerFee)).toString()
        // The sum is written back into paymentData so later steps that receive it carry the total;
        // a bill of 50 and a fee of 1.5 store 51.5.
        paymentData.totalAmount = totalAmount
        
        val cardPrefix = getString(R.string.card_number)
        // A null card number becomes an empty string before digit grouping.
        val maskedCardNumber = bidiFormatter.unicodeWrap(CommonUtils.formatDigitsGroup(paymentData.cardNumber ?: ""))
        productItems.add(
            PaymentProductItem(
                title = cardPrefix,
                amount = maskedCardNumber
            )
        )

       val payableTitle = getString(R.string.you_will_pay)
        val payableValue = CommonUtils.formatAmountWithGrouping(totalAmount)!!
        val payableCurrency = getString(R.string.qar)

        val billValue = CommonUtils.formatAmountWithGrouping(paymentData.billAmount)!!
        val billCurrency = getString(R.string.qar)

        val feeValue = CommonUtils.formatAmountWithGrouping(paymentData.payerFee)!!
        val feeCurrency = getString(R.string.qar)
        val feeLabel = getString(R.string.fees)

        // The arguments are positional: the payable total and currency, then a parenthesised
        // breakdown of bill amount and currency, "+", and fee amount, currency and label.
        productItems.add(
            PaymentProductItem(
                payableTitle,
                payableValue,
                payableCurrency,
                "(",
                billValue,
                "",
                billCurrency,
                "+",
                feeValue,
                feeCurrency,
                feeLabel,
                ")"
            )
        )
        adapter!!.setItems(productItems)
        // A no-op listener, so tapping a review row does nothing.
        adapter?.itemClickListener = OnPositionClickListener { _, _ -> }
        binding.itemsRecyclerView.adapter = adapter
    }
}
