package qa.ooredoo.omm.ui.dashboard

import android.view.SurfaceHolder

/**
 * The QR tab's camera preview surface: the camera starts on it once it exists and stops when it
 * goes away.
 */
class CameraSurfaceCallback(private val fragment: QrScannerFragment) : SurfaceHolder.Callback {
    override fun surfaceCreated(holder: SurfaceHolder) {
        fragment.cameraSource?.start(holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        fragment.cameraSource?.stop()
    }
}
