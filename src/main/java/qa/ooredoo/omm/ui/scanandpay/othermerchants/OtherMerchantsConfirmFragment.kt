package qa.ooredoo.omm.ui.scanandpay.othermerchants

import android.graphics.Bitmap
import androidx.lifecycle.ViewModelProvider
import app.databinding.ConfirmFragmentBinding
import app.model3.CommonConfirmationListData
import app.util.CommonUtils
import app.util.RecyclerDividerDecoration
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import javax.inject.Inject
import merchant.MerchantPaymentState
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.QRCodeEnum
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.setDebouncedClick
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter

/**
 * The merchant payment's confirmation (status) screen, written from its callers: the payment and OTP steps
 * open it over the activity's container (NavigateToConfirmAction, ConfirmFragmentReplacer, the OTP screen),
 * a notification opens it with the navigation source "NOTIFICATION" (OtherMerchantsActivity) and its status is
 * asked by the notification's transaction id, the injection
 * component gives it its factory. The status view model's payment state ([ConfirmStateUpdater]) fills the
 * rows (amount, fee, reference) and the receipt's QR code or barcode; the share button asks for storage
 * ([StorageResultHandlerAction]) and then saves the screen ([storageResultHandler]).
 */
class OtherMerchantsConfirmFragment :
    BaseBottomSheetFragment<ConfirmFragmentBinding, OtherMerchantsTxnStatusViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** The payment state shown, as [ConfirmStateUpdater] last stored it. */
    var merchantPaymentState = MerchantPaymentState()
    /** The payment shown, under the name the code switch (ui/login/ClickDispatcher kind 14) reads it by. */
    val merchantInfo: MerchantPaymentState get() = merchantPaymentState
    val items = ArrayList<CommonConfirmationListData>()
    var qrContent = ""
    var barcodeContent = ""
    var txnStatus = ""
    var qrCodeType = QRCodeEnum.NONE
    /** The navigation source the screen was opened with ("NOTIFICATION" from a notification). */
    var notificationType = ""

    override fun getLayoutId(): Int = R.layout.fragment_other_merchants_confirm

    override fun createViewModel(): OtherMerchantsTxnStatusViewModel =
        ViewModelProvider(this, viewModelFactory)[OtherMerchantsTxnStatusViewModel::class.java]

    override fun initViews() {
        notificationType = arguments?.getString(CommonUtils.SOURCE_KEY).orEmpty()
        // The view model's texts depend on the origin, so it is set before the status is read.
        viewModel.origin = notificationType
        binding.setViewModel(viewModel)

        adapter = BindingListAdapter(R.layout.item_common_confirmation)
        binding.otherMerchantsCardRecyclerView.adapter = adapter
        binding.otherMerchantsCardRecyclerView.addItemDecoration(RecyclerDividerDecoration(requireContext()))

        viewModel.transactionStatus.observe(viewLifecycleOwner, ObserverAdapter(14, ConfirmStateUpdater(this)))
        // From a notification the payment's status is asked first, by the transaction id the notification names.
        if (notificationType == "NOTIFICATION") {
            viewModel.amountText.observe(viewLifecycleOwner, androidx.lifecycle.Observer(ConfirmStatusHandler(viewModel, this)))
            viewModel.fetchTransactionStatus(app.base.VoucherSources.notificationData.txnId)
        } else viewModel.updateTransactionStatus()

        binding.btnShare.setDebouncedClick(StorageResultHandlerAction(this))
    }

    // The receipt's code as the barcode action (ConfirmBarcodeAction) reads it: the code shown, its
    // content (the QR content for a QR code, else the barcode's) and the reference it stands for.
    val codeType: QRCodeEnum get() = qrCodeType
    val codeValue: String get() = if (qrCodeType == QRCodeEnum.QR_CODE) qrContent else barcodeContent
    val codeLabel: String get() = merchantPaymentState.reference

    /**
     * Draws [value] as a code of [format] in the receipt's image, at the sizes the state updater
     * uses (a QR code 160 by 160 dp, a barcode 245 by 85 dp), described by [label].
     */
    fun showBarcode(value: String, label: String, format: BarcodeFormat) {
        val isQr = format == BarcodeFormat.QR_CODE
        val width = CommonUtils.dpToPixelsFromContext(requireContext(), if (isQr) 160 else 245)
        val height = CommonUtils.dpToPixelsFromContext(requireContext(), if (isQr) 160 else 85)
        binding.qrImage.setImageBitmap(
            draw(value, format, resources.getColor(R.color.black, null), resources.getColor(R.color.white, null), width, height)
        )
        binding.qrImage.contentDescription = label
    }

    /** Storage access granted (StorageResultHandlerAction): the receipt is saved as a screenshot. */
    fun storageResultHandler() {
        CommonUtils.takeScreenshot(requireActivity())
    }

    companion object {
        /** The QR code of [content] drawn [width] by [height] pixels in [foreground] on [background]. */
        @JvmStatic
        fun generateQrBitmap(content: String, foreground: Int, background: Int, width: Int, height: Int): Bitmap =
            draw(content, BarcodeFormat.QR_CODE, foreground, background, width, height)

        /** The CODE_128 barcode of [content] drawn [width] by [height] pixels in [foreground] on [background]. */
        @JvmStatic
        fun generateBarcodeBitmap(content: String, foreground: Int, background: Int, width: Int, height: Int): Bitmap =
            draw(content, BarcodeFormat.CODE_128, foreground, background, width, height)

        // Empty content (the callers turn a missing code into "") gives a plain background image.
        private fun draw(content: String, format: BarcodeFormat, foreground: Int, background: Int,
                         width: Int, height: Int): Bitmap {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(background)
            if (content.isEmpty()) return bitmap
            val matrix = MultiFormatWriter().encode(content, format, width, height)
            for (x in 0 until minOf(width, matrix.width)) {
                for (y in 0 until minOf(height, matrix.height)) {
                    if (matrix.get(x, y)) bitmap.setPixel(x, y, foreground)
                }
            }
            return bitmap
        }
    }
}
