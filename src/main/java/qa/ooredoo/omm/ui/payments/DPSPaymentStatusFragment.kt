/*
 * Shows the result of a DPS school-fee payment inside DPSPaymentActivity and hands back and up
 * navigation to that activity. initViews sets the shared step to "dps_payment_status" so the
 * activity's back handling goes to the main screen. It then reads PaymentData from the arguments
 * and derives the total amount. It builds three detail rows for the list and picks the status
 * icon, texts and colour from paymentData.status. The casts of requireActivity() mean this
 * fragment only works when hosted by DPSPaymentActivity.
 */
package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.os.Bundle
import android.text.BidiFormatter
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.compat.getSerializableCompat
import app.databinding.BaseTransferStatusBinding
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener
import app.model.PaymentData
import app.model.PaymentStatusList
import app.util.CommonUtils
import app.util.PromoConstants
import app.util.RecyclerDividerDecoration
import java.math.BigDecimal
import javax.inject.Inject

class DPSPaymentStatusFragment : BaseBottomSheetFragment<BaseTransferStatusBinding, PaymentViewModel2>() {

    //region Fields
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created in initViews and then attached to rvDetails.
     */
    private var paymentDetailsAdapter: BindingListAdapter? = null
    /**
     * Cleared at the start of each initViews run, so the rows are rebuilt rather than appended
     * twice.
     */
    private val detailItems = ArrayList<PaymentStatusList>()
    var paymentData: PaymentData = PaymentData()

    /**
     * Wraps the grouped admission number so its digits keep their order inside right-to-left text.
     */
    private val bidiFormatter = BidiFormatter.getInstance()
    //endregion

    //region Overridden methods
    override fun getLayoutId(): Int = R.layout.fragment_payment_status_auto_pay

    override fun onResume() {
        super.onResume()
        // Logs a view event on every resume, not just the first display.
        viewModel.logEvent(
            "view", getAnalyticsKey(""), ""
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered with viewLifecycleOwner, so the provider is removed with the view. Home then
        // follows the activity's "dps_payment_status" branch and goes to the main screen.
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) = Unit

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    if (menuItem.itemId == android.R.id.home) {
                        (requireActivity() as DPSPaymentActivity).navigateToNextScreen()
                        return true
                    }
                    return false
                }
            },
            viewLifecycleOwner
        )
        binding.tvServiceName.text = getString(R.string.dps_school_fees)
        setDebouncedClick(binding.llayShare, ShareTextAction(this))
    }

    override fun initViews() {
        // Must be set before the user can press back, because DPSPaymentActivity routes navigation
        // on this value.
        PromoConstants.currentStep = "dps_payment_status"
        (requireActivity() as DPSPaymentActivity).hideHeader()

        with(requireActivity() as AppCompatActivity) {
            supportActionBar!!.apply {
                title = ""
                // Replaces the up arrow with a close icon, matching the exit-to-main behaviour of
                // this step.
                setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
            }
        }

        if (arguments != null) {
            // Replaces paymentData only when the argument exists, so an argument bundle without it
            // leaves the empty default.
            if (requireArguments().getSerializableCompat("shahryBillData", PaymentData::class.java) != null) {
                paymentData = requireArguments().getSerializableCompat("shahryBillData", PaymentData::class.java) as PaymentData
            }
            binding.tvDate.text = CommonUtils.formatDateTime(paymentData.txnDate)
        }

        paymentDetailsAdapter = BindingListAdapter(R.layout.item_payment_confirmation)
        detailItems.apply {
            clear()
            // Adds the fee to the amount with BigDecimal so decimal strings sum exactly, for
            // example "100.50" + "1.25" gives "101.75". Both strings must parse as decimal
            // numbers. The total is written back onto paymentData.
            paymentData.totalAmount = BigDecimal(paymentData.txnAmount).add(BigDecimal(paymentData.txnFee)).toString()

            add(
                PaymentStatusList(
                    title = resources.getString(R.string.amount_paid),
                    description = CommonUtils.formatAmountWithGrouping(paymentData.totalAmount)!!,
                    currency = paymentData.txnCurrency ?: ""
                )
            )

            add(
                PaymentStatusList(
                    title = resources.getString(R.string.admission_number),
                    description = bidiFormatter.unicodeWrap(CommonUtils.formatDigitsGroup(paymentData.cardNumber.orEmpty()))
                )
            )

            add(
                PaymentStatusList(
                    title = resources.getString(R.string.transaction_id),
                    description = paymentData.txnId.orEmpty(),
                )
            )
        }

        paymentDetailsAdapter?.run {
            setItems(detailItems)
            // Rows are display-only, so the click listener does nothing.
            itemClickListener = OnPositionClickListener { _, _ -> }
        }

        binding.rvDetails.apply {
            adapter = paymentDetailsAdapter
            addItemDecoration(
                RecyclerDividerDecoration(requireContext())
            )
        }

        binding.llayShare.isVisible = true

        // The check ignores case, so "completed" also matches. Any status other than Completed or
        // Failed, null included, is shown as in progress.
        if (paymentData.status.equals("Completed", true)) {
            binding.ivStatus.setImageResource(R.drawable.ic_done)
            binding.tvStatusMessage.text = resources.getString(R.string.top_up_will)
            binding.tvStatusTitle.text = String.format(getString(R.string.school_fees_paid), resources.getString(R.string.paid))
            binding.tvStatus.text = resources.getString(R.string.paid)
            binding.tvStatus.backgroundTintList = requireContext().getColorStateList(R.color.dark_pastel_green)
        } else if (paymentData.status.equals("Failed", true)) {
            binding.ivStatus.setImageResource(R.drawable.ic_rejected)
            binding.tvStatusMessage.text = resources.getString(R.string.cashout_voucher_create_failed_msg)
            binding.tvStatusTitle.text = String.format(getString(R.string.school_fees_paid), resources.getString(R.string.failed))
            binding.tvStatus.text = resources.getString(R.string.failed)
            binding.tvStatus.backgroundTintList = requireContext().getColorStateList(R.color.red)
        } else {
            binding.ivStatus.setImageResource(R.drawable.ic_done)
            binding.tvStatusMessage.text = resources.getString(R.string.payment_will_show)
            binding.tvStatusTitle.text = resources.getString(R.string.dps_in_process)
            binding.tvStatus.text = resources.getString(R.string.txt_in_progress)
            binding.tvStatus.backgroundTintList = requireContext().getColorStateList(R.color.bluish)
        }
    }

    override fun createViewModel(): PaymentViewModel2 {
        // The ViewModel is scoped to this fragment, not shared with the activity.
        return ViewModelProvider(this, viewModelFactory)[PaymentViewModel2::class.java]
    }
    //endregion
}
