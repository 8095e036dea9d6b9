package qa.ooredoo.omm.ui.scanandpay.othermerchants

import com.google.zxing.BarcodeFormat
import qa.ooredoo.omm.data.model.QRCodeEnum

/**
 * Action responsible for rendering a barcode on the merchant confirmation screen.
 *
 * It determines the barcode type based on the provided `codeType` and displays it accordingly.
 */
class ConfirmBarcodeAction(private val fragment: OtherMerchantsConfirmFragment) : () -> Unit {

    override fun invoke() {
        // Only QR_CODE gets the QR rendering. Every other code type value is shown as CODE_128.
        if (fragment.codeType == QRCodeEnum.QR_CODE)
            fragment.showBarcode(
                fragment.codeValue,
                fragment.codeLabel,
                BarcodeFormat.QR_CODE
            ) else
            fragment.showBarcode(
                fragment.codeValue,
                fragment.codeLabel,
                BarcodeFormat.CODE_128
            )
    }
}
