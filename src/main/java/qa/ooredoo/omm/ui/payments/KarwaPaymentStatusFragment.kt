/*
 * Shows the final result of a card top-up as a bottom sheet. initViews sets the global screen name
 * to the status step, so back in KarwaCardPaymentActivity goes to the main screen. It also hides
 * that activity's header, so it must be hosted there. It then takes PaymentData from the
 * arguments, computes the total from amount plus fee, and fills a three-row detail list. Last, it
 * styles the icon, title, message and badge from the status text.
 */
package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.os.Bundle
import android.text.BidiFormatter
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.BaseTransferStatusBinding
import app.model.PaymentStatusList
import app.compat.IntentExtras as BindingAdapters
import app.util.CommonUtils
import app.util.PromoConstants
import app.util.RecyclerDividerDecoration
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener
import qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.AmlBeneficiaryMenuProvider
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import app.model.PaymentData
import java.math.BigDecimal

class KarwaPaymentStatusFragment : BaseBottomSheetFragment<BaseTransferStatusBinding, PaymentViewModel2>() {

    lateinit var viewModelFactory: ViewModelProvider.Factory
    var adapter2: BindingListAdapter? = null
    /**
     * Reused across calls, and cleared in initViews so that repeated view setup does not duplicate
     * rows.
     */
    private val items = ArrayList<PaymentStatusList>()
    private val bidiFormatter = BidiFormatter.getInstance()
    var paymentData = PaymentData(null, -1, -1, null, null, null)
    override fun getLayoutId(): Int {
        return R.layout.fragment_payment_status_auto_pay
    }

    override fun createViewModel(): PaymentViewModel2 {
        return ViewModelProvider(this, viewModelFactory)[PaymentViewModel2::class.java]
    }

    override fun onResume() {
        super.onResume()
        // An analytics view event is logged on every resume, not only the first.
        viewModel.logEvent("view", getAnalyticsKey(""), "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the menu provider to viewLifecycleOwner removes it when this fragment's view is
        // destroyed.
        requireActivity().addMenuProvider(AmlBeneficiaryMenuProvider(15), viewLifecycleOwner)
        val title = getString(R.string.karwa_topup)
        binding.titleText.text = title
        // A debounced click on the share row runs ShareStatusAction with this fragment.
        setDebouncedClick(binding.llayShare, ShareStatusAction(this))
    }

    override fun initViews() {
        // Back navigation in KarwaCardPaymentActivity reads this value, so setting it here makes
        // back from the result close the flow and open the main screen.
        PromoConstants.screenName = "karwa_payment_status"
        (requireActivity() as KarwaCardPaymentActivity).hideHeader()
        val actionBar = (requireActivity() as AppCompatActivity).supportActionBar!!
        actionBar.title = ""
        actionBar.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
        if (arguments != null) {
            // paymentData is replaced only when the arguments hold the extra. Otherwise the
            // default with null fields is kept, and its txnDate is still formatted.
            if ((arguments?.let {
                    BindingAdapters.getSerializable(
                        it,
                        "shahryBillData",
                        PaymentData::class.java
                    ) != null
                })!!
            ) {
                paymentData = BindingAdapters.getSerializable(
                    requireArguments(),
                    "shahryBillData",
                    PaymentData::class.java
                ) as PaymentData
            }
            val paymentDATE = CommonUtils.formatDateTime(
                paymentData.txnDate
            )
            binding.dateText.text = paymentDATE
        }
        adapter2 = BindingListAdapter(R.layout.item_payment_confirmation)
        items.clear()
        // The total is stored back into paymentData before the first row uses it. With decimal
        // strings, amount "50.00" and fee "1.5" give "51.50".
        paymentData.totalAmount =
            BigDecimal(paymentData.txnAmount).add(BigDecimal(paymentData.txnFee)).toString()
        items.add(
            PaymentStatusList(
                resources.getString(R.string.amount_paid),
                CommonUtils.formatAmountWithGrouping(
                    paymentData.totalAmount
                )!!,
                paymentData.txnCurrency ?: ""
            )
        )
        items.add(
            PaymentStatusList(
                resources.getString(R.string.karwa_card_number),
                bidiFormatter.unicodeWrap(
                    CommonUtils.formatDigitsGroup(
                        paymentData.cardNumber ?: ""
                    )
                )
            )
        )
        items.add(
            PaymentStatusList(
                resources.getString(R.string.transaction_id),
                paymentData.txnId ?: ""
            )
        )
        adapter2!!.setItems(items)
        // An empty listener, so tapping a row does nothing.
        adapter2?.itemClickListener = OnPositionClickListener { _, _ -> }
        binding.detailsList.adapter = adapter2
        binding.detailsList.addItemDecoration(RecyclerDividerDecoration(requireContext()))
        binding.llayShare.visibility = View.VISIBLE
        // The match ignores case. "Completed" gives the green paid style, and "Failed" gives the
        // red failed style. Any other value, null included, falls through to the blue in-progress
        // style.
        if (paymentData.status.equals("Completed", ignoreCase = true)) {
            binding.statusIcon.setImageResource(R.drawable.ic_done)
            binding.messageText.text = resources.getString(R.string.top_up_will)
            // The localized word "paid" is inserted into the karwa_topup_paid format string.
            binding.statusTitle.text = java.lang.String.format(
                getString(R.string.karwa_topup_paid),
                resources.getString(R.string.paid)
            )
            binding.statusBadge.text = resources.getString(R.string.paid)
            binding.statusBadge.backgroundTintList = requireContext().getColorStateList(
                R.color.dark_pastel_green
            )
        } else if (paymentData.status.equals("Failed", ignoreCase = true)) {
            binding.statusIcon.setImageResource(R.drawable.ic_rejected)
            binding.messageText.text = resources.getString(R.string.cashout_voucher_create_failed_msg)
            // The same format string is reused with the localized "failed" word, so both outcomes
            // share one title pattern.
            binding.statusTitle.text = java.lang.String.format(
                getString(R.string.karwa_topup_paid),
                resources.getString(R.string.failed)
            )
            binding.statusBadge.text = resources.getString(R.string.failed)
            binding.statusBadge.backgroundTintList = requireContext().getColorStateList(
                R.color.red
            )
        } else {
            binding.statusIcon.setImageResource(R.drawable.ic_done)
            binding.messageText.text = resources.getString(R.string.payment_will_show)
            // The in-progress title is a fixed string rather than the shared format used for paid
            // and failed.
            binding.statusTitle.text = resources.getString(R.string.karwa_inprogress_label)
            binding.statusBadge.text = resources.getString(R.string.txt_in_progress)
            binding.statusBadge.backgroundTintList = requireContext().getColorStateList(
                R.color.bluish
            )
        }
    }
}
