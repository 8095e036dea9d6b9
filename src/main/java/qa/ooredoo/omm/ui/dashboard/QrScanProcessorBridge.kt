package qa.ooredoo.omm.ui.dashboard

import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode

/**
 * The barcode detector's processor on the QR tab: the codes found in a camera frame are handed to
 * the fragment on the main thread.
 */
class QrScanProcessorBridge(private val fragment: QrScannerFragment) : Detector.Processor<Barcode> {
    override fun release() {}

    override fun receiveDetections(detections: Detector.Detections<Barcode>) {
        val barcodes = detections.detectedItems
        fragment.activity?.runOnUiThread { fragment.onBarcodesDetected(barcodes) }
    }
}
