/*
 * Runs a bottom-sheet camera scanner. Each resume builds a fresh barcode detector and camera
 * source, gives the detector a QrScanProcessorBridge, and registers surfaceCallback on the preview
 * surface. onBarcodesDetected takes the first code of a frame and routes its text to one of three
 * scan requests on QrCodeViewModel. The scanPaused flag lets one code through at a time, until
 * resumeScan or the next resume clears it. Request results come back through two LiveData fields
 * observed in initViews, and the camera is stopped on pause and released on destroy.
 */
package qa.ooredoo.omm.ui.dashboard

import android.util.SparseArray
import android.view.View
import app.network.ApiRequestType
import com.google.android.gms.vision.barcode.Barcode
import rg.CryptoUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.BarcodeDetector
import app.databinding.CameraPreviewBinding
import app.databinding.MainNavBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.dashboard.viewmodel.QrCodeViewModel
import qa.ooredoo.omm.ui.sendmoneyinternational.CapturedRecipientInfo
import app.util.FeedbackHelper

class QrScannerFragment :
    BaseBottomSheetFragment<CameraPreviewBinding, QrCodeViewModel>() {

    /**
     * This must be injected before createViewModel runs, because reading a lateinit property
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    var cameraSource: CameraSource? = null
    var barcodeDetector: BarcodeDetector? = null
    /**
     * Gate for onBarcodesDetected: it is true while a scanned code is being handled, so codes from
     * later frames are ignored.
     */
    var scanPaused = false
    val formState = CapturedRecipientInfo()
    /**
     * Set only when a value goes to PROCESSQMPQRCODE. The other routes leave the previous value in
     * place.
     */
    var scannedText = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_qr_scanner
    }

    override fun createViewModel(): QrCodeViewModel {
        return ViewModelProvider(this, viewModelFactory).get(QrCodeViewModel::class.java)
    }

    /**
     * Hides the host activity's content group and toolbar while the scanner is shown. The casts
     * assume a MainActivity whose binding is a MainNavBinding.
     */
    override fun initViews() {
        ((activity as MainActivity).binding as MainNavBinding).contentGroup.setVisibility(View.GONE)
        ((activity as MainActivity).binding as MainNavBinding).toolbar.setVisibility(View.GONE)
        binding.previewImage.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        // Both observers are tied to viewLifecycleOwner, so they detach when the view is
        // destroyed. Each result stream goes to its own handler object.
        viewModel.karwaProcessQrDataResult.observe(
            viewLifecycleOwner,
            Observer(QrScanResultHandler(this, viewModel))
        )
        viewModel.processQrDataResult.observe(
            viewLifecycleOwner,
            Observer(QrScanResultHandler2(this, viewModel))
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        barcodeDetector?.release()
        cameraSource?.stop()
        cameraSource?.release()
    }

    override fun onPause() {
        super.onPause()
        cameraSource?.stop()
    }

    override fun onResume() {
        super.onResume()
        val mainActivity = activity as MainActivity
        mainActivity.window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.royal)
        viewModel.submitQrCode("view", getAnalyticsKey(""), "")
        scanPaused = false

        // The old instances are released before new ones are built, so each pause/resume cycle
        // frees the previous camera source and detector. No format filter is set on the new
        // detector.
        cameraSource?.release()
        barcodeDetector?.release()
        barcodeDetector = BarcodeDetector.Builder(requireContext())
            .build()
        cameraSource =
            CameraSource.Builder(requireContext(), barcodeDetector as Detector<*>).setAutoFocusEnabled(true)
                .setRequestedPreviewSize(1920, 1080)
                .build()
        // Removing the callback before adding it keeps the same callback from being registered
        // twice on the holder across resumes.
        binding.cameraSurface.holder.removeCallback(surfaceCallback)
        binding.cameraSurface.holder.addCallback(surfaceCallback)
        barcodeDetector?.setProcessor(
            QrScanProcessorBridge(
                this
            )
        )
    }

    /** A frame's codes from the camera: the first one is handled, and scanning pauses meanwhile. */
    fun onBarcodesDetected(barcodes: SparseArray<Barcode>) {
        if (barcodes.size() > 0) {
            if (!scanPaused) {
                // The flag is set before any branch runs. Even the error paths therefore keep
                // scanning paused until the snackbar callback calls resumeScan. Only index 0 of
                // the frame is read.
                scanPaused = true
                val rawValue = barcodes.valueAt(0).rawValue
                if (rawValue != null && rawValue.length > 0) {
                    // Branch order matters: this check runs first and matches anywhere in the
                    // text, ignoring case. A value with the web prefix that also contains these
                    // four characters therefore goes to PROCESSQMPQRCODE, not KARWAPROCESSQRDATA.
                    if (rawValue.contains("0002", true)) {
                        // The marker route and the decrypted route both need the qmpRegistered
                        // preference. A missing key counts as false and shows the registration
                        // error.
                        if (viewModel.sharedPref.preferences.getBoolean("qmpRegistered", false)) {
                            scannedText = rawValue
                            viewModel.scanQrData(rawValue,ApiRequestType.PROCESSQMPQRCODE)
                        } else {
                            val message = getString(R.string.txt_p2p_error_if_qmp_registered_false)
                            val type = SnackbarType.RED_BAR
                            val error = UiErrorModel(message, type)
                            showError(this, error.message)
                        }
                    }else if (rawValue.startsWith("https://app.karwatechnologies.com/")) {
                        viewModel.scanQrData(
                            rawValue,
                            ApiRequestType.KARWAPROCESSQRDATA
                        )
                    } else {
                        // Any other value is decrypted. A null or empty result is reported as an
                        // invalid code, and only the decrypted text is sent on.
                        val decrypted = CryptoUtils.decryptAesWithEmbeddedIv(rawValue)
                        if (decrypted != null && decrypted.isNotEmpty()) {
                            if (viewModel.sharedPref.preferences.getBoolean("qmpRegistered", false)) {
                                viewModel.scanQrData(decrypted,ApiRequestType.PROCESSQRDATA)
                            } else {
                                    val message = getString(R.string.txt_p2p_error_if_qmp_registered_false)
                                val type = SnackbarType.RED_BAR
                                val error = UiErrorModel(message, type)
                                showError(this, error.message)
                            }
                        } else {
                            val message = getString(R.string.txt_invalid_qr_code)
                            showError(this, message)
                        }
                    }
                } else {
                    val message = getString(R.string.txt_invalid_qr_code)
                    showError(this, message)
                }
            }
        }
    }

    /**
     * Reopens the gate. showError passes this method to the snackbar as its callback.
     */
    fun resumeScan() {
        scanPaused = false
    }

    /**
     * Created once with the fragment and reused on every resume. This is what lets removeCallback
     * in onResume find the earlier registration.
     */
    val surfaceCallback = CameraSurfaceCallback(this)


    // Helper for showing errors
    companion object {
        // Needs the fragment to be attached to an activity, because it looks up that activity's
        // root content view. The text is shown as a red-bar snackbar, with resumeScan as its
        // callback.
        fun showError(fragment: QrScannerFragment, s: String?) = with(fragment) {
            val view: View = activity?.findViewById(android.R.id.content)!!
            val uiErrorModel = UiErrorModel(
                s,
                SnackbarType.RED_BAR
            )
            FeedbackHelper.showSnackbar(
                view,
                uiErrorModel.message!!,
                uiErrorModel.snackbarType,
                fragment::resumeScan,
                0,
                false
            )
        }
    }
}
