package app.dispatch4

import android.util.SparseArray
import android.widget.EditText
import com.google.android.gms.vision.barcode.Barcode
import qa.ooredoo.omm.ui.dashboard.QrScannerFragment
import qa.ooredoo.omm.ui.paysalary.PaySalaryQidFragment
import app.util.CommonUtils
import app.util.ImageDownloadTask

/**
 * Target and argument are untyped, and each kind casts them to the types its method expects. A
 * mismatched pair fails with ClassCastException only when the task runs.
 */
class DispatchTask(@JvmField val target: Any?, @JvmField val kind: Int, @JvmField val argument: Any?) :
    Runnable {

    // Runs the small task selected by kind on target and argument: the app's own kinds, 4 (barcodes
    // to the QR scanner), 5 (keyboard on the pay-salary ID field) and 17 (image download); the
    // other kinds the shrinker merged in stand in DispatchTaskLibraryParts.
    override fun run() {
        when (kind) {
            4 -> runQrBarcodeProcessing()
            5 -> runShowKeyboard()
            17 -> runDownloadImage()
        }
    }

    private fun runQrBarcodeProcessing() {
        @Suppress("UNCHECKED_CAST")
        (argument as QrScannerFragment).onBarcodesDetected(target as SparseArray<Barcode>)
    }

    private fun runShowKeyboard() = CommonUtils.showKeyboard(
        (target as PaySalaryQidFragment).requireActivity(),
        argument as EditText
    )

    // The image download stands in app.util.ImageDownloadTask, which CommonUtils starts itself.
    private fun runDownloadImage() = ImageDownloadTask(target as String, argument as String).run()

}
