/*
 * Turns a QR data response into the bitmap shown in the activity's cover image. The trimmed
 * payload is encrypted first when CommonUtils enables encryption, then encoded with ZXing at error
 * correction level H into a square matrix. That matrix is painted pixel by pixel into an ARGB
 * bitmap, and the app icon is overlaid in the centre when it decodes. Encoding errors are printed
 * and leave the image as it was.
 */
package qa.ooredoo.omm.ui.more.viewqrcode

import app.databinding.CollapsingToolbarBinding2
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import com.google.zxing.WriterException
import java.io.IOException
import java.util.EnumMap
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel as CorrectionLevel
import rg.CryptoUtils
import com.google.zxing.EncodeHintType as HintKey
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import app.util.CommonUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.GetCustomerQRDataResponse

class QrBitmapRenderer(private val activity: QrCodeViewActivity) : (Any) -> Unit {
    override fun invoke(data: Any) {
        val response = data as GetCustomerQRDataResponse
        val qrCodeData: String? = if (CommonUtils.encryptionEnabled) {
            CryptoUtils.cipher
            CryptoUtils.encryptAes(response.qrCodeData.trim())
        } else {
            response.qrCodeData.trim()
        }
        // The 300 dp side, converted to pixels, sizes the matrix, the pixel buffer and the bitmap
        // alike.
        val dimension = CommonUtils.dpToPixelsFromContext(activity, 300)
        // decodeResource can return null, in which case the logo overlay is skipped.
        val bitmap = BitmapFactory.decodeResource(activity.resources, R.mipmap.omm_app_icon_foreground)
        var result: Bitmap? = null
        try {
            // A null or empty payload skips encoding, so result stays null and the cover image is
            // left unchanged.
            if (qrCodeData != null && qrCodeData != "") {
                val hints = EnumMap<HintKey, Any>(HintKey::class.java)
                hints[HintKey.ERROR_CORRECTION] = CorrectionLevel.H
                val matrix = QRCodeWriter().encode(qrCodeData, BarcodeFormat.QR_CODE, dimension, dimension, hints)
                // One int per pixel in row-major order, so pixel (x, y) sits at y * dimension + x.
                val buffer = IntArray(dimension * dimension)
                // Set modules become black pixels, the rest white
                for (y in 0 until dimension) {
                    val rowOffset = y * dimension
                    for (x in 0 until dimension) {
                        buffer[rowOffset + x] = if (matrix.get(x, y)) -16777216 else -1
                    }
                }
                val qrBmp = Bitmap.createBitmap(dimension, dimension, Bitmap.Config.ARGB_8888)
                qrBmp?.setPixels(buffer, 0, dimension, 0, 0, dimension, dimension)
                if (bitmap != null) {
                    result = withLogo(qrBmp, bitmap)
                } else {
                    result = qrBmp
                }
            }
        } catch (e: WriterException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        if (result != null) {
            (activity.binding as CollapsingToolbarBinding2).coverImage.setImageBitmap(result)
        }
    }

    /** The app icon drawn in the middle of the code, a fifth of its width (level H keeps it readable). */
    private fun withLogo(qr: Bitmap, logo: Bitmap): Bitmap {
        // A mutable copy is needed because Canvas draws only into mutable bitmaps, and it leaves
        // qr untouched.
        val combined = qr.copy(Bitmap.Config.ARGB_8888, true)
        // For a 900-pixel code the logo is 180 pixels, drawn at offset (900 - 180) / 2 = 360 on
        // each axis.
        val size = qr.width / 5
        val scaled = Bitmap.createScaledBitmap(logo, size, size, true)
        Canvas(combined).drawBitmap(scaled, ((qr.width - size) / 2).toFloat(), ((qr.height - size) / 2).toFloat(), null)
        return combined
    }
}
