/*
 * Checks camera permission as soon as the fragment is created and routes the scanner accordingly.
 * When permission is already granted it navigates to the scan destination, reading the document
 * and two flags from the activity's intent. Otherwise it launches a system permission request
 * whose callback navigates, shows a settings dialog, or finishes the activity with the
 * camera-permission error. returnedFromSettings links that dialog to onResume, which checks the
 * permission again once the user comes back from the app details screen.
 */
package io.talbevo.sdk.scanner.view

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.google.android.gms.internal.measurement.v4
import io.talbevo.sdk.R
import io.talbevo.sdk.ScanRequest
import io.talbevo.sdk.ReadingError
import io.talbevo.sdk.core.domain.model.Document

class PermissionsFragment : Fragment() {

    /**
     * Held so onDestroy can dismiss it if it is still open.
     */
    private var permissionDialog: Dialog? = null
    /**
     * Set only when the dialog's button opens settings; onResume acts on it once and resets it, so
     * ordinary resumes do nothing.
     */
    private var returnedFromSettings = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkCameraPermission()
    }

    override fun onResume() {
        super.onResume()
        if (!returnedFromSettings) return
        returnedFromSettings = false
        // After settings, a grant reruns the normal check, which then navigates to the scan
        // screen; a refusal finishes with the camera-permission error.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            checkCameraPermission()
        } else {
            (requireActivity() as? ScannerActivity)?.finishWithError(
                ReadingError.SESSION_INVALIDATED_CAMERA_PERMISSION_NOT_GRANTED,
                getString(ReadingError.SESSION_INVALIDATED_CAMERA_PERMISSION_NOT_GRANTED.messageRes)
            )
        }
    }

    fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // The "key_document" extra must be present because of the !!; both flags default to
            // false when absent.
            Navigation.findNavController(requireActivity(), R.id.container).navigate(
                ScanRequest(
                    document = requireActivity().intent?.extras?.getParcelable<Document>("key_document")!!,
                    isNonPhysicalAllowed = requireActivity().intent?.extras?.getBoolean("key_allow_non_physical_documents", false) ?: false,
                    disableTamperingRejection = requireActivity().intent?.extras?.getBoolean("key_disable_tampering_rejection", false) ?: false
                )
            )
        } else {
            // The safe cast yields null outside ScannerActivity. In that case the rationale
            // comparison is not false, and the final branch's own safe cast also does nothing.
            val scannerActivity = (requireActivity() as? ScannerActivity)
            // A grant goes to the same scan destination as above. A denial with no rationale due
            // means the request can no longer be shown, so a dialog points the user to settings.
            // Any other denial finishes the activity with the permission error.
            registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { isPermitted ->
                if (isPermitted) {
                    Navigation.findNavController(requireActivity(), R.id.container).navigate(
                        ScanRequest(
                            document = requireActivity().intent?.extras?.getParcelable<Document>("key_document")!!,
                            isNonPhysicalAllowed = requireActivity().intent?.extras?.getBoolean("key_allow_non_physical_documents", false) ?: false,
                            disableTamperingRejection = requireActivity().intent?.extras?.getBoolean("key_disable_tampering_rejection", false) ?: false
                        )
                    )
                } else if (scannerActivity?.shouldShowCameraRationale() == false) {
                    showPermissionDeniedDialog()
                } else {
                    (requireActivity() as? ScannerActivity)?.finishWithError(
                        ReadingError.SESSION_INVALIDATED_CAMERA_PERMISSION_NOT_GRANTED,
                        getString(ReadingError.SESSION_INVALIDATED_CAMERA_PERMISSION_NOT_GRANTED.messageRes)
                    )
                }
            }.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onDestroy() {
        permissionDialog?.dismiss()
        permissionDialog = null
        super.onDestroy()
    }

    fun showPermissionDeniedDialog() {
        // The layout supplies the title, description and continue button filled in below.
        val view = layoutInflater.inflate(R.layout.uq_core_alert_scan, null)
        view.findViewById<TextView>(R.id.title).text = getString(R.string.uq_error_camera_permission_denied)
        view.findViewById<TextView>(R.id.description).text = getString(R.string.uq_error_camera_permission_denied_description)
        val btnContinue = view.findViewById<Button>(R.id.btnContinue)
        btnContinue.setOnClickListener {
            val context = btnContinue.context
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // A "package" URI with this app's package name selects this app's page for
            // ACTION_APPLICATION_DETAILS_SETTINGS.
            val uri = Uri.fromParts("package", context.packageName, null)
            intent.data = uri
            context.startActivity(intent)
            permissionDialog?.dismiss()
            // Set after starting settings so that the next onResume checks the permission again.
            returnedFromSettings = true
        }
        btnContinue.text = getString(R.string.uq_button_title_continue)
        permissionDialog = Dialog(requireContext(), R.style.uq_dialog_theme).apply {
            setContentView(view)
            // Not cancelable, so the continue button is the only way to leave the dialog.
            setCancelable(false)
            window?.let { v4.c(0, it) }
        }
        permissionDialog?.show()
    }
}
