/*
 * Shows the outcome of the flow's payment, read from the shared payment data: a paid or failed
 * title, product, date and operator, then amount, fee and transaction id rows in a list. Sharing
 * the receipt and setting up auto-pay are passed to handlers.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.data.model.CountryListProvider
import app.data.model.IntlPaymentsData
import app.databinding.BaseTransferStatusBinding
import app.model.PaymentStatusList
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.InternationalPaymentsViewModel
import app.util.CommonUtils

/**
 * The international payment's status (IntlPaymentStatusFragment of intl_payments_nav_graph): the
 * outcome of the payment, its amount, fee, product and transaction id, sharing the receipt
 * (StatusShareHandler) and scheduling the payment again (StatusNavigationHandler). Written from those
 * handlers and the flow's shared data.
 */
class IntlPaymentStatusFragment :
    BaseBottomSheetFragment<BaseTransferStatusBinding, InternationalPaymentsViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** The payment whose status is shown: the flow's shared data. */
    val paymentData: IntlPaymentsData get() = CountryListProvider.shahryBillData

    override fun getLayoutId(): Int = R.layout.fragment_payment_status_auto_pay

    /**
     * Scoped to the activity, so this screen gets the same view model as the flow's other screens.
     */
    override fun createViewModel(): InternationalPaymentsViewModel =
        ViewModelProvider(requireActivity(), viewModelFactory)[InternationalPaymentsViewModel::class.java]

    override fun initViews() {
        // Read once, because the getter goes back to CountryListProvider each time; every field
        // below then comes from the same object.
        val data = paymentData
        val scheduled = data.status == "SCHEDULED"
        // A scheduled payment also counts as paid. The status check ignores case, so "success"
        // passes, and statusId 1 is paid whatever the status says.
        val paid = data.statusId == 1 || data.status.equals("SUCCESS", true) || scheduled
        binding.statusTitle.text = getString(if (paid) R.string.paid else R.string.failed)
        binding.titleText.text = data.productName
        binding.dateText.text = data.txnDate
        binding.messageText.text = data.operatorName
        // The amount and fee rows show the currency, or an empty string when it is null; the
        // transaction id row has no currency.
        val rows = arrayListOf(
            PaymentStatusList(getString(R.string.amount_paid), CommonUtils.formatAmountWithGrouping(data.txnAmount), data.txnCurrency ?: ""),
            PaymentStatusList(getString(R.string.fees), CommonUtils.formatAmountWithGrouping(data.payerFee), data.txnCurrency ?: ""),
            PaymentStatusList(getString(R.string.transaction_id), data.txnId)
        )
        val adapter = BindingListAdapter(R.layout.item_payment_confirmation)
        binding.detailsList.adapter = adapter
        adapter.setItems(rows)
        binding.llayShare.setOnClickListener { StatusShareHandler(this).invoke() }
        // Shown only for a paid payment that is not yet scheduled. For example, status "SCHEDULED"
        // makes paid true but hides the button.
        binding.setAutoPayButton.visibility = if (paid && !scheduled) View.VISIBLE else View.GONE
        binding.setAutoPayButton.setOnClickListener { StatusNavigationHandler(this).invoke() }
    }
}
