/*
 * Shows a bottom sheet that sums up a pending gift voucher purchase before the user confirms it.
 * initViews reads the shared GiftVoucherStateHolder.giftVoucherModel and turns it into four
 * heading/value rows: recipient number, exchange rate, total to pay and product. It then hands
 * these rows to a BindingListAdapter. The confirm and edit buttons, and the view model's
 * transactionState and txnStatusState streams, each pass their work to a separate handler object
 * built with this fragment or its view model.
 */
package qa.ooredoo.omm.ui.giftvouchers.fragment

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.os.Bundle
import android.text.BidiFormatter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding.GiftVouchersBinding5 as FragmentGiftVouchersReviewBinding
import app.giftvoucher.GiftVoucherHeadingSubHeading
import app.giftvoucher.GiftVoucherModel
import app.giftvoucher.GiftVoucherStateHolder
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.giftvouchers.viewmodel.GiftVouchersViewModel
import app.util.CommonUtils
import app.util.RecyclerDividerDecoration
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import qa.ooredoo.omm.data.model.responsemodel.VoucherTxnStatusResponse

class GiftVouchersReviewFragment :
    BaseBottomSheetFragment<FragmentGiftVouchersReviewBinding, GiftVouchersViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int {
        return R.layout.fragment_gift_vouchers_review
    }

    override fun createViewModel(): BaseViewModel {
        // Scoped to this fragment, so this screen gets its own GiftVouchersViewModel instance
        // instead of the activity-wide one that the other gift voucher sheets share.
        return ViewModelProvider(this, viewModelFactory).get(GiftVouchersViewModel::class.java)
    }

    private var transferAdapter: BindingListAdapter? = null
    /**
     * Rebuilt on each initViews call and cleared first, so the four rows are not appended a second
     * time.
     */
    private val detailItems: ArrayList<GiftVoucherHeadingSubHeading> = ArrayList()

    /**
     * unicodeWrap adds direction marks only when needed, so the phone number's digits keep their
     * order inside right-to-left text.
     */
    private val bidiFormatter: BidiFormatter = BidiFormatter.getInstance()
    /**
     * Replaced in initViews by the model held in GiftVoucherStateHolder; this default instance is
     * only seen before that call.
     */
    var reviewDetails: GiftVoucherModel = GiftVoucherModel()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on first display, with the fixed action "view", an
        // analytics key built from an empty string, and an empty last argument.
        viewModel.redeemVoucher(
            "view",
            getAnalyticsKey(""),
            ""
        )
    }

    override fun initViews() {
        binding.viewModel = viewModel

        // Local copy of the property, so the calls and lambdas below all use one fixed view model
        // reference.
        val viewModel: GiftVouchersViewModel = viewModel
        reviewDetails = GiftVoucherStateHolder.giftVoucherModel
        transferAdapter = BindingListAdapter(R.layout.item_gift_voucher_review)

        // The operator name fills the placeholder of txt_merchant_name_payment, and the result is
        // shown through the bound amountText.
        viewModel.amountText.value =
            String.format(getString(R.string.txt_merchant_name_payment), reviewDetails.giftVoucher.operatorName)
        binding.vouchersList.addItemDecoration(RecyclerDividerDecoration(requireContext()))
        binding.vouchersList.adapter = transferAdapter

        val friendNumber: String

        // Without a recipient number the sender's own number is shown
        if (!reviewDetails.giftVoucher.recepientNumber.isNullOrEmpty()) {
            friendNumber =
                reviewDetails.giftVoucher.recepientNumber
                    ?: CommonUtils.stripNumberPrefix(
                        viewModel.fullSenderMsisdn.replace(
                            " ", ""
                        )
                    )
        } else {
            // Spaces are removed first, so stripNumberPrefix sees the sender number as one
            // unbroken string.
            friendNumber = CommonUtils.stripNumberPrefix(
                viewModel.fullSenderMsisdn.replace(
                    " ", ""
                )
            )
        }

        // Missing product values become empty strings; the total below then treats them as zero,
        // and the formatter receives them unchanged.
        val commonAmountGI: String =
            reviewDetails.giftVoucherProduct.receiverValue ?: ""
        val operatorCurrency: String =
            reviewDetails.giftVoucherProduct.currency ?: ""
        val giftWalletAmount: String =
            reviewDetails.giftVoucherProduct.senderValue ?: ""

        // payerFee is used as it is, with no null fallback, unlike the product fields above.
        val feeTransfer: String = reviewDetails.payerFee

        val productName: String =
            reviewDetails.giftVoucherProduct.productName ?: ""

        detailItems.clear()
        detailItems.add(
            GiftVoucherHeadingSubHeading(
                heading = resources.getString(R.string.mobile_number),
                value = bidiFormatter.unicodeWrap(CommonUtils.formatCardNumber(friendNumber))
            )
        )
        // The exchange-rate row carries both sides: the sender value in QAR as fromAmount, and the
        // receiver value in the operator's currency as value.
        detailItems.add(
            GiftVoucherHeadingSubHeading(
                heading = resources.getString(R.string.exchange_rate),
                value = CommonUtils.formatAmountWithGrouping(commonAmountGI) ?: "",
                fromAmount = CommonUtils.formatAmountWithGrouping(giftWalletAmount) ?: "",
                fromCurrency = getString(R.string.qar),
                currency = operatorCurrency
            )
        )
        // BigDecimal keeps exact decimals. For example, "50.00" + "1.5" gives "51.50", because the
        // result takes the larger scale. A string that does not parse as a number, such as an
        // empty senderValue or payerFee, counts as zero.
        val totalAmount: String =
            (giftWalletAmount.toBigDecimalOrNull() ?: 0.toBigDecimal())
                .add(feeTransfer.toBigDecimalOrNull() ?: 0.toBigDecimal()).toString()
        // The pay row shows the summed total and also lists the sender value and fee separately,
        // as amount and fee.
        detailItems.add(
            GiftVoucherHeadingSubHeading(
                heading = resources.getString(R.string.you_will_pay),
                value = CommonUtils.formatAmountWithGrouping(totalAmount) ?: "",
                currency = getString(R.string.qar),
                amount = CommonUtils.formatAmountWithGrouping(
                    giftWalletAmount
                ) ?: "",
                fee = CommonUtils.formatAmountWithGrouping(
                    feeTransfer
                ) ?: ""
            )
        )
        detailItems.add(
            GiftVoucherHeadingSubHeading(
                heading = resources.getString(R.string.txt_product),
                value = productName
            )
        )
        // The adapter was created earlier in this same call, so the non-null assertion holds here.
        transferAdapter!!.setItems(detailItems)

        binding.btnGiftVoucherMakeTransfer.setDebouncedClick {
            // Each debounced tap builds a new handler around this fragment and invokes it at once.
            ReviewConfirmHandler(this)()
        }
        binding.tvGiftVoucherEdit.setDebouncedClick {
            ReviewToWhomToGiftHandler(this)()
        }
        // Only emissions that are a TransactionPreAuthNAuthResponse reach the error handler; the
        // safe cast drops any other type without a sound.
        viewModel.transactionState.observe(viewLifecycleOwner, Observer {
            (it as? TransactionPreAuthNAuthResponse)?.let(TransactionErrorHandler(viewModel))
        })
        // Navigates to the confirmation screen once the last transaction status has come.
        viewModel.txnStatusState.observe(viewLifecycleOwner, Observer { item ->
            (item as? VoucherTxnStatusResponse)?.let(ReviewTxnStatusHandler(this, viewModel))
        })
    }


}
