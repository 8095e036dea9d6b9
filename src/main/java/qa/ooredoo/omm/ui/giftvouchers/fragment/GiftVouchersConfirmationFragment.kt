package qa.ooredoo.omm.ui.giftvouchers.fragment

import androidx.lifecycle.ViewModelProvider
import app.databinding.GiftVoucherBase
import app.giftvoucher.GiftVoucherHeadingSubHeading
import app.giftvoucher.GiftVoucherModel
import app.giftvoucher.GiftVoucherStateHolder
import app.util.CommonUtils
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.giftvouchers.viewmodel.GiftVouchersViewModel

/**
 * The end of a gift-voucher purchase: the transfer status card (status, amount paid, recipient)
 * and the voucher's details (product, serial number, transaction id), with a share button when
 * the backend gave a share text.
 */
class GiftVouchersConfirmationFragment :
    BaseBottomSheetFragment<GiftVoucherBase, GiftVouchersViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** The purchase shown, as the earlier steps and the transaction status left it. */
    var voucherDetail: GiftVoucherModel? = null

    private val detailItems = ArrayList<GiftVoucherHeadingSubHeading>()

    override fun getLayoutId(): Int = R.layout.fragment_gift_vouchers_confirmation

    override fun createViewModel(): GiftVouchersViewModel =
        ViewModelProvider(requireActivity(), viewModelFactory)[GiftVouchersViewModel::class.java]

    override fun initViews() {
        binding.setViewModel(viewModel)
        val detail = GiftVoucherStateHolder.giftVoucherModel
        voucherDetail = detail

        val paid = detail.giftVoucherProduct.senderValue ?: "0"
        viewModel.amountText.value = CommonUtils.formatAmountWithGrouping(paid) + " " + getString(R.string.qar)
        // The status card reads the transaction status through recipientText.
        viewModel.recipientText.value = detail.txnStatus

        detailItems.clear()
        detailItems.add(GiftVoucherHeadingSubHeading(heading = getString(R.string.txt_product), value = detail.giftVoucherProduct.productName ?: ""))
        if (detail.voucherSerialNumber.isNotEmpty()) {
            detailItems.add(GiftVoucherHeadingSubHeading(heading = getString(R.string.txt_voucher_serial_number), value = detail.voucherSerialNumber))
        }
        detailItems.add(GiftVoucherHeadingSubHeading(heading = getString(R.string.transaction_id), value = detail.txnId))
        val adapter = BindingListAdapter(R.layout.item_gift_voucher_review)
        binding.recyclerView.adapter = adapter
        adapter.setItems(detailItems)

        binding.root.findViewById<android.view.View>(R.id.ll_gift_voucher_share)
            ?.setOnClickListener { ConfirmationShareAction(this).invoke() }
    }
}
