package qa.ooredoo.omm.ui.dashboard

import android.view.View
import androidx.core.content.ContextCompat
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
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.viewmodel.QrCodeViewModel
import qa.ooredoo.omm.ui.sendmoneyinternational.CapturedRecipientInfo
import app.util.FeedbackHelper

/**
 * Bottom sheet that shows a camera preview and feeds frames to a barcode detector; the detector
 * and camera are rebuilt on every resume.
 */
class QrScannerFragment :
    BaseBottomSheetFragment<CameraPreviewBinding, QrCodeViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    var cameraSource: CameraSource? = null
    var barcodeDetector: BarcodeDetector? = null
    var scanPaused = false
    val formState = CapturedRecipientInfo()
    var scannedText = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_qr_scanner
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this, viewModelFactory).get(QrCodeViewModel::class.java)
    }

    override fun initViews() {
        ((activity as MainActivity).binding as MainNavBinding).contentGroup.setVisibility(8)
        ((activity as MainActivity).binding as MainNavBinding).toolbar.setVisibility(8)
        binding.previewImage.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        viewModel.scanResultLiveData.observe(
            viewLifecycleOwner,
            QrScanResultHandler(this, viewModel)
        )
        viewModel.scanStatusLiveData.observe(
            viewLifecycleOwner,
            QrScanResultHandler2(this, viewModel)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        barcodeDetector?.release()
        // Stop before release so the preview ends before the camera is freed.
        cameraSource?.stop()
        cameraSource?.release()
    }

    override fun onPause() {
        super.onPause()
        // Stops the camera only; onResume builds a fresh detector and camera source.
        cameraSource?.stop()
    }

    override fun onResume() {
        super.onResume()
        val mainActivity = activity as MainActivity
        mainActivity.window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.royal)
        viewModel.submitQrCode("view", getAnalyticsKey(""), "")
        // Cleared on return so frames are handled again after a pause.
        scanPaused = false

        barcodeDetector = BarcodeDetector.Builder(requireContext())
            .build()
        cameraSource =
            CameraSource.Builder(requireContext(), barcodeDetector as Detector<*>).setAutoFocusEnabled(true)
                .setRequestedPreviewSize(1920, 1080)
                .build()
        // Removing first keeps the callback from being added twice when onResume runs again.
        binding.cameraSurface.holder.removeCallback(surfaceCallback)
        binding.cameraSurface.holder.addCallback(surfaceCallback)
        barcodeDetector?.setProcessor(
            QrScanProcessorBridge(
                this
            )
        )
    }

    fun resumeScan() {
        scanPaused = false
    }

    val surfaceCallback = CameraSurfaceCallback(this)


    // Helper for showing errors
    companion object {
        fun showError(fragment: QrScannerFragment, s: String?) = with(fragment) {
            val view: View = activity?.findViewById(android.R.id.content)!!
            val uiErrorModel = UiErrorModel(
                s,
                SnackbarType.RED_BAR
            )
            // resumeScan is handed to the snackbar as its callback, which clears scanPaused.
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
