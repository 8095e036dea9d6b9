/*
 * Shows the outcome of a Shahry bill payment as a status bottom sheet. initViews reads the
 * PaymentData under "shahryBillData" and computes the paid total. It chooses the icon, texts and
 * badge colour from the status, then fills the list with amount, mobile number and transaction id
 * rows. onViewCreated attaches the menu, flushes pending fragment transactions, and wires the
 * close, auto-pay, share and payments buttons; the auto-pay and share listeners receive this
 * fragment. The view model here serves only to log the view event on resume.
 */
package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.content.Intent
import android.os.Bundle
import android.text.BidiFormatter
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.ShahryBillStatusBinding
import app.model.PaymentData
import app.model.PaymentStatusList
import app.navigation.Screens
import app.compat.IntentExtras
import app.util.CommonUtils
import app.util.RecyclerDividerDecoration
import app.util.PromoConstants
import strings.StringUtils
import java.math.BigDecimal
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener

class ShahryBillStatusFragment :
    BaseBottomSheetFragment<ShahryBillStatusBinding, ShahryBillPayViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val items = ArrayList<Any>()
    val bidiFormatter = BidiFormatter.getInstance()

    /**
     * This is a placeholder until initViews reads the argument; if no argument was given, these
     * values stay in place.
     */
    var paymentData =
        PaymentData(null, -1, -1, null, null, null)

    override fun getLayoutId() = R.layout.fragment_payment_status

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
        // Passing viewLifecycleOwner removes the menu provider when the view is destroyed, so a
        // recreated view does not add a second copy.
        requireActivity().addMenuProvider(
            ShahryBillStatusFragmentMenu(this), viewLifecycleOwner
        )
        val fragmentManager = requireActivity().supportFragmentManager
        runCatching { fragmentManager.executePendingTransactions() } // throws when the screen comes in a transaction (the steps' navigators commit it)
        val fragments: List<Fragment> = ArrayList()
        binding.titleView.setText(getString(R.string.shahry_bill))
        // finishAffinity closes this activity and every activity below it in the task that shares
        // its affinity, instead of going back to an earlier screen.
        binding.closeButton.setOnClickListener {
            requireActivity().finishAffinity()
        }
        // Asks how the bill is to be paid automatically (full or fixed amount) and opens the
        // schedule with the choice.
        setDebouncedClick(binding.tvAutoPay, AutoPayClickListener(this))

        // Shares the payment's share text, or shows that there is nothing to share.
        setDebouncedClick(binding.cvShare, ShareClickListener(this))


        binding.secondaryButton.setOnClickListener {
            // The payments screen (where the flow's back key also leads) is reopened. Calling
            // finish() afterwards removes this status screen from the back stack.
            val shahryBillHome = Screens.intent(requireContext(), PaymentScreens.PAYMENTS)
            startActivity(shahryBillHome)
            requireActivity().finish()
        }
    }


    /**
     * The view model comes from this fragment's own viewModelStore, so this instance is separate
     * from the one the review step creates.
     */
    override fun createViewModel(): ShahryBillPayViewModel {
        return ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras
        )[ShahryBillPayViewModel::class.java]
    }

    override fun initViews() {
        PromoConstants.currentScreen = "shahry_bill_status"
        (requireActivity() as ShahryBillActivity).hideHeader()
        val actionBar = (requireActivity() as AppCompatActivity).supportActionBar
        actionBar!!.title = ""
        actionBar.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
        // The date is set only when the argument is present; otherwise dateView keeps its layout
        // text.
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
            binding.dateView.text = CommonUtils.formatDateTime(paymentData.txnDate)
        }

        adapter = BindingListAdapter(R.layout.item_payment_confirmation)
        binding.recyclerView.addItemDecoration(
            RecyclerDividerDecoration(
                requireContext()
            )
        )
        items.clear()
        // The paid total is the transaction amount plus the transaction fee
        val amount = BigDecimal(paymentData.txnAmount)
        val fee = BigDecimal(paymentData.txnFee)
        // For example, txnAmount "50" and txnFee "1.50" give 51.50. The row below formats that
        // string form.
        val finalAmount = amount.add(fee)
        val totalAmount = finalAmount.toString()
        paymentData.totalAmount = totalAmount


        // Matching ignores case, so "FAILED" and "failed" both take the red branch. Any status
        // other than Failed or Completed, such as a pending one, is shown as in progress with a
        // bluish badge.
        if (paymentData.status.equals("Failed", ignoreCase = true)) {
            binding.statusIcon.setImageResource(R.drawable.ic_rejected)
            binding.messageView.setText(resources.getString(R.string.cashout_voucher_create_failed_msg))
            binding.labelView.setText(getString(R.string.shahry_bill_failed_label))

            binding.statusView.text = getString(R.string.failed)
            binding.statusView.backgroundTintList = requireContext().getColorStateList(R.color.red)
        } else if (paymentData.status.equals("Completed", ignoreCase = true)) {
            binding.statusIcon.setImageResource(R.drawable.ic_done)
            binding.messageView.setText(resources.getString(R.string.payment_will_show))
            binding.labelView.setText(getString(R.string.shahry_bill_created_label))
            binding.statusView.text = getString(R.string.paid)
            binding.statusView.backgroundTintList =
                requireContext().getColorStateList(R.color.dark_pastel_green)
        } else {
            // This branch uses the same icon and message as Completed; only the label, badge text
            // and colour differ.
            binding.statusIcon.setImageResource(R.drawable.ic_done)
            binding.messageView.setText(resources.getString(R.string.payment_will_show))
            binding.labelView.setText(getString(R.string.shahry_bill_inprogress_label))
            binding.statusView.text = getString(R.string.txt_in_progress)
            binding.statusView.backgroundTintList =
                requireContext().getColorStateList(R.color.bluish)
        }

        val totalAmountLabel = resources.getString(R.string.amount_paid)
        val totalAmountValue =
            CommonUtils.formatAmountWithGrouping(paymentData.totalAmount)!!
        // A missing currency leaves the row without one rather than showing null.
        val totalAmountCurrency = paymentData.txnCurrency ?: ""
        items.add(PaymentStatusList(totalAmountLabel, totalAmountValue, totalAmountCurrency))

        val ooredooNumberLabel = resources.getString(R.string.mobile_number)
        // Unlike the review screen, only the payee is formatted here, and the country code is
        // joined to it with a space.
        val number = StringUtils.concat(
            paymentData.isdCode,
            " ",
            CommonUtils.formatCardNumber(paymentData.payee)
        )
        // The number is wrapped so it keeps its left-to-right order in right-to-left layouts.
        val ooredooNumberValue = bidiFormatter.unicodeWrap(number)
        items.add(PaymentStatusList(ooredooNumberLabel, ooredooNumberValue))

        val txnId = resources.getString(R.string.transaction_id)
        // A missing transaction id shows as an empty value rather than null.
        val txnIdValue = paymentData.txnId ?: ""
        items.add(PaymentStatusList(txnId, txnIdValue))

        adapter!!.setItems(items)
        // Tapping a row does nothing.
        adapter?.itemClickListener = OnPositionClickListener { _, _ -> }
        binding.recyclerView.adapter = adapter
    }
}
