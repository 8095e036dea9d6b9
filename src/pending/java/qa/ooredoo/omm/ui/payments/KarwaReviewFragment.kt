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
import app.model.PaymentData
import app.model.PaymentProductItem
import app.util.CommonUtils
import app.util.PromoConstants
import app.util.RecyclerDividerDecoration

/**
 * Review step of the card top-up. It shows the card number and the total to pay (bill plus fee).
 * On confirm it routes to the OTP or PIN screen based on statusStateLiveData.
 */
class KarwaReviewFragment :
    BaseBottomSheetFragment<FragmentKarwaPaymentReviewBinding, PaymentViewModel2>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    
    override fun getLayoutId(): Int = R.layout.fragment_karwa_payment_review
    override fun onResume() {
        super.onResume()
        // Logged on every resume, not just on first display.
        viewModel.logEvent("view", getAnalyticsKey(""), "")
    }
    private val productItems = mutableListOf<PaymentProductItem>()
    /**
     * Placeholder used when no "shahryBillData" argument arrives. The -1 fields stay as they are
     * in that case.
     */
    var paymentData: PaymentData = PaymentData(null, -1, -1, null, null, null)
    private val bidiFormatter: BidiFormatter = BidiFormatter.getInstance()
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    
    val fragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
    
    // The argument replaces the placeholder only when it is present.
    arguments?.let { bundle ->
        if (bundle.getSerializableCompat("shahryBillData", PaymentData::class.java) != null) {
            paymentData = requireArguments().getSerializableCompat("shahryBillData", PaymentData::class.java) as PaymentData
        }
    }
    binding.btnConfirmKarwa.setDebouncedClick(this) {
        
       // The token is requested for billAmount, not totalAmount.
       viewModel.getOmrToken(this.paymentData.billAmount,requireActivity(),false,"",true)
    }
    
    // Pops this screen off the back stack, then opens number entry so the user can change the
    // card.
    binding.tvEdit.setDebouncedClick(this) {
        requireActivity().supportFragmentManager.popBackStack()
        fragmentTransaction.replace(
            R.id.fragment_container_view,
            KarwaEnterNumberFragment.newInstance(),
            KarwaEnterNumberFragment.TAG
        )
        fragmentTransaction.addToBackStack(KarwaEnterNumberFragment.TAG).commit()
    }

        // ENTER_OTP and ENTER_OTP_SIMAH both open the OTP screen with paymentData. ENTER_OTP_AMWAL
        // opens the PIN screen. Any other status is ignored.
        viewModel.statusStateLiveData.observe(viewLifecycleOwner) { status ->
            when (status) {
                StatusState.ENTER_OTP, StatusState.ENTER_OTP_SIMAH -> {
                    fragmentTransaction.replace(
                        R.id.fragment_container_view,
                        KarwaEnterOTPFragment.newInstance(paymentData),
                        KarwaEnterOTPFragment.TAG
                    )
                    fragmentTransaction.addToBackStack(KarwaEnterOTPFragment.TAG).commit()
                }

                StatusState.ENTER_OTP_AMWAL -> {
                    fragmentTransaction.replace(
                        R.id.fragment_container_view,
                        KarwaEnterPinFragment.newInstance(),
                        KarwaEnterPinFragment.TAG
                    )
                    fragmentTransaction.addToBackStack(KarwaEnterPinFragment.TAG).commit()
                }

                else -> Unit
            }
        }
        viewModel.shareResultLiveData.observe(viewLifecycleOwner)
        {
            viewModel.handleShahryData(paymentData,it)
        }
        viewModel.accountStateLiveData.observe(viewLifecycleOwner) {
            viewModel.moveToNextFragment(it, fragmentTransaction, this)

        }
    }
    
    override fun createViewModel(): PaymentViewModel2 {
        return ViewModelProvider(this,viewModelFactory).get(PaymentViewModel2::class.java)
    }

    override fun initViews() {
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
        productItems.clear()
        productItems.clear()
        // Total charged is the bill amount plus the payer fee
        val totalAmount =
            (BigDecimal(paymentData.billAmount) + BigDecimal(paymentData.payerFee)).toString()
        // Stored back into paymentData, which is later passed to KarwaEnterOTPFragment. Example:
        // billAmount "100.50" plus payerFee "2.00" gives "102.50".
        paymentData.totalAmount = totalAmount
        
        val cardPrefix = getString(R.string.card_number)
        // A null card number shows as empty. unicodeWrap keeps the digit groups in their own
        // direction inside a right-to-left layout.
        val maskedCardNumber = bidiFormatter.unicodeWrap(CommonUtils.formatDigitsGroup(paymentData.cardNumber ?: ""))
        productItems.add(
            PaymentProductItem(
                title = cardPrefix,
                amount = maskedCardNumber
            )
        )

       val payableTitle = getString(R.string.you_will_pay)
        // The !! throws if formatting returns null. The bill and fee lines below behave the same
        // way.
        val payableValue = CommonUtils.formatAmountWithGrouping(totalAmount)!!
        val payableCurrency = getString(R.string.qar)

        val billValue = CommonUtils.formatAmountWithGrouping(paymentData.billAmount)!!
        val billCurrency = getString(R.string.qar)

        val feeValue = CommonUtils.formatAmountWithGrouping(paymentData.payerFee)!!
        val feeCurrency = getString(R.string.qar)
        val feeLabel = getString(R.string.fees)

        // The positional order builds one row reading: pay total QAR ( bill QAR + fee QAR fees ).
        // Reordering the arguments changes the displayed text.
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
        // Only native ad rows react to clicks. The two review rows added here do not.
        adapter?.itemClickListener = { item, _ ->
            if (item.isNativeAd) {
                item.nativeAdListener?.onAdClick()
            }
        }
        binding.itemsRecyclerView.adapter = adapter
    }
}
