/*
 * Lets the user pick a PDF for the document given in the navigation arguments, writes it through
 * FileEncoder into a cache file, and passes a Scan holding that file's path to the next screen.
 * The result callback registered in onViewCreated checks the file size, reads the bytes, writes
 * the cache file, sets scan.frontImage and swaps the picker row for a row showing the file name.
 * The close button undoes that swap and clears the path. The upload button navigates only once
 * frontImage is set, logging a start trace first. When the arguments carry a throwable, it is cast
 * to ApiException, a non-cancelable dialog explains the error and a failure trace is logged.
 */
package io.talbevo.sdk.scanner.view

import ParcelCreators.CursorAdapterBase
import ParcelCreators.PermissionCallback

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.DocumentsContract
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.r0_2
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.gms.internal.measurement.v4

import io.talbevo.sdk.FileEncoder
import io.talbevo.sdk.R
import io.talbevo.sdk.ToastUtils
import io.talbevo.sdk.TraceLog
import io.talbevo.sdk.UploadFragmentArgs
import io.talbevo.sdk.UploadScanDirections
import io.talbevo.sdk.UqScanFragmentUploadBinding
import io.talbevo.sdk.core.analytics.Trace
import io.talbevo.sdk.core.analytics.TraceCategory
import io.talbevo.sdk.core.analytics.TraceEvent
import io.talbevo.sdk.core.analytics.TracePage
import io.talbevo.sdk.core.analytics.TraceStatus
import io.talbevo.sdk.core.analytics.TraceStatusCode
import io.talbevo.sdk.core.exceptions.ApiException
import io.talbevo.sdk.scanner.domain.model.Scan
import io.talbevo.sdk.toErrorStringRes

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

class UploadFragment : Fragment() {

    /**
     * Backing field for the view binding: set in onCreateView and cleared in onDestroyView, so the
     * fragment holds no views after they are destroyed.
     */
    private var _binding: UqScanFragmentUploadBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; the result callback and every
     * click listener read it.
     */
    private val binding get() = _binding!!
    private val args by navArgs<UploadFragmentArgs>()
    /**
     * Built in onViewCreated from args.document and two nulls; frontImage later holds the cached
     * file path, or null when nothing is picked.
     */
    private lateinit var scan: Scan
    private lateinit var pdfLauncher: CursorAdapterBase<Intent>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = UqScanFragmentUploadBinding.inflate(layoutInflater, null, false).also {
        _binding = it
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback acts only on RESULT_OK with a non-null data URI; otherwise it does nothing.
        pdfLauncher = registerForActivityResult(r0_2(3)) { result: PermissionCallback ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The size comes from OpenableColumns.SIZE in the first row. It is 0 if the query
                // returns null, the cursor is empty, or the column is absent or null.
                result.data?.data?.also { uri ->

                    val size = context?.contentResolver?.query(uri, null, null, null, null, null)?.use {
                        if (it.moveToFirst()) {
                            val index = it.getColumnIndex(OpenableColumns.SIZE)
                            if (index != -1 && !it.isNull(index)) {
                                return@use it.getInt(index)
                            }
                        }
                        return@use null
                    } ?: 0

                    // The limit is 5 * 1024 * 1024 = 5,242,880 bytes. A 6,000,000-byte file only
                    // shows the max-size toast and leaves scan as it was. An unknown size of 0
                    // passes.
                    if(size <= 5 * 1024 * 1024) {
                        var isDocument = false
                        // The virtual-document check runs only on API 24 (N) and up. Below that,
                        // isDocument stays false and the plain input stream is used.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            isDocument = DocumentsContract.isDocumentUri(context, uri)
                            // The URI counts as virtual only if it is a document URI and its
                            // COLUMN_FLAGS value (from the first row, or 0) has
                            // FLAG_VIRTUAL_DOCUMENT set.
                            isDocument = isDocument && ((context?.contentResolver?.query(uri, arrayOf(DocumentsContract.Document.COLUMN_FLAGS), null, null, null)?.use {
                                if (it.moveToFirst()) {
                                    return@use it.getInt(0)
                                }
                                return@use 0
                            }?: 0) and DocumentsContract.Document.FLAG_VIRTUAL_DOCUMENT) != 0
                        }

                        val path = uri?.let {
                            if (isDocument) {
                                // Virtual documents have no direct stream, so open them as a PDF-typed asset
                                val mimeType = "application/pdf"
                                context?.contentResolver?.run Block@{
                                    // If the provider offers no stream type matching
                                    // application/pdf, the block yields null and path ends up
                                    // null.
                                    val types = this.getStreamTypes(uri, mimeType) ?: return@Block null
                                    if (types.isEmpty()) return@Block null
                                    // The first matching stream type the provider lists is the one
                                    // opened.
                                    return@Block this.openTypedAssetFileDescriptor(uri, types[0], null);
                                }?.createInputStream()
                            } else {
                                context?.contentResolver?.openInputStream(uri)
                            }
                        }?.let { stream ->
                            val byteArrayOutputStream = ByteArrayOutputStream()
                            // The whole file is read into memory before encoding.
                            stream.use { it.copyTo(byteArrayOutputStream) }
                            val bytes = byteArrayOutputStream.use { it.toByteArray() }
                            // The cached file holds the encoded bytes, not the raw PDF. Each pick
                            // gets a new random name under cacheDir/io.talbevo.sdk, so earlier picks
                            // are not overwritten.
                            val encoded = FileEncoder.encode(bytes)
                            // mkdirs does nothing when the directory already exists.
                            val dir = File(requireContext().cacheDir, "io.talbevo.sdk").apply { mkdirs() }
                            val fileName = "${UUID.randomUUID()}" + ".pdf"
                            val filePath = "${dir.absolutePath}${File.separator}${fileName}"
                            FileOutputStream(filePath).use { it.write(encoded) }
                            filePath
                        }
                        // A null path leaves frontImage null, so pressing upload still shows the
                        // no-file toast.
                        scan.frontImage = path
                        // Shows the first row's DISPLAY_NAME, falling back to "File.pdf" when the
                        // query, row or column yields nothing.
                        binding.selectFileSelectedText.text = context?.contentResolver?.query(uri, null, null, null, null, null)?.use { cursor ->
                            if (cursor.moveToFirst()) {
                                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                                if (index != -1 && !cursor.isNull(index)) {
                                    return@use cursor.getString(index)
                                }
                            }
                            return@use null
                        } ?: "File.pdf"
                        // The close listener below reverses this swap.
                        binding.selectFile.visibility = View.GONE
                        binding.selectFileSelected.visibility = View.VISIBLE
                    }
                    else{
                        showToast(getString(R.string.uq_scan_upload_max_file_size))

                    }
                }
            }
        }
        scan = Scan(args.document, null, null)

        // The title is formatted with the description string of args.document's documentType.
        binding.title.text = String.format(getString(R.string.uq_scan_upload_page_title), getString(args.document.documentType?.description ?: 0))
        binding.selectFile.setOnClickListener {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.type = "application/pdf"
            // The picker is limited to the application/pdf type. Its result arrives in the
            // callback registered above.
            pdfLauncher.launch(intent, null)
        }
        binding.selectFileSelectedClose.setOnClickListener {
            // Only the reference is cleared; the encoded file stays in cacheDir.
            scan.frontImage = null
            binding.selectFileSelected.visibility = View.GONE
            binding.selectFile.visibility = View.VISIBLE
        }
        binding.toolbar.btnScan.setOnClickListener {
            // The toolbar's button acts as back navigation.
            requireActivity().onBackPressed()
        }
        binding.btnScan.setOnClickListener {
            // Without a picked file, upload stops here with a toast, and no trace or navigation
            // happens.
            if (scan.frontImage == null) {
                showToast(getString(R.string.uq_scan_upload_no_file_selected))
                return@setOnClickListener
            }
            // Requires the host activity to be a ScannerActivity; the cast throws otherwise.
            Trace(
                sessionId = (requireActivity() as ScannerActivity).getSessionId(),
                category = TraceCategory.ENROLLMENT,
                event = TraceEvent.START,
                status = TraceStatus.SUCCESS,
                page = TracePage.SCAN,
                documentType = args.document.documentType
            ).also {
                TraceLog.getInstance().log(it)
            }
            // Navigates through the activity's container NavController, carrying the current scan
            // object.
            requireActivity().findNavController(R.id.container).navigate(UploadScanDirections(scan))
        }


        // A non-null throwable must be an ApiException, or the cast below throws.
        if (args.throwable != null) {
            (args.throwable as ApiException).let {

                // Only SCAN_DOCUMENT_EXPIRED gets its mapped error string as the title; every
                // other code uses the generic failure title.
                val title = if (it.errorMessage == "SCAN_DOCUMENT_EXPIRED") it.toErrorStringRes(requireContext()) else R.string.uq_scan_error_failed
                val dialogView = layoutInflater.inflate(R.layout.uq_core_alert_scan, null)
                dialogView.findViewById<TextView>(R.id.title).setText(getString(title))
                // Picks the description by error code. For example, an age failure formats
                // args.document.minimumAge into its message. NOT_RECOGNIZED and INVALID_INPUT
                // share one message. Any other code goes through toErrorStringRes.
                val errorString = when (it.errorMessage) {
                    "SCAN_DOCUMENT_EXPIRED" -> getString(R.string.uq_scan_error_expired)
                    "SCAN_DOCUMENT_AGE_VERIFICATION_FAILED" ->
                        getString(R.string.uq_scan_error_age_verification, args.document.minimumAge)
                    "SCAN_DOCUMENT_NOT_RECOGNIZED", "INVALID_INPUT" ->
                        getString(R.string.uq_scan_error_upload_document_identify)
                    else -> getString(it.toErrorStringRes(requireContext()))
                }
                dialogView.findViewById<TextView>(R.id.description).text = errorString

                val dialog = Dialog(requireActivity(), R.style.uq_dialog_theme)
                dialog.setContentView(dialogView)
                // Back press and outside taps are ignored, so btnContinue is the only way to
                // dismiss the dialog.
                dialog.setCancelable(false)
                dialog.window?.let { window -> v4.c(0, window) }

                dialogView.findViewById<Button>(R.id.btnContinue).apply {
                    setOnClickListener { dialog.dismiss() }
                    text = getString(R.string.uq_scan_event_alert_btn)
                }

                dialog.show()
                // Logged right after the dialog shows. Four codes map to matching status codes;
                // anything else, including INVALID_INPUT, is logged as UNEXPECTED_ERROR.
                Trace(
                    sessionId = (requireActivity() as ScannerActivity).getSessionId(),
                    category = TraceCategory.ENROLLMENT,
                    event = TraceEvent.COMPLETE,
                    status = TraceStatus.FAILURE,
                    page = TracePage.SCAN,
                    statusCode = when(it.errorMessage) {
                        "SCAN_DOCUMENT_EXPIRED" -> TraceStatusCode.SCAN_DOCUMENT_EXPIRED
                        "SCAN_DOCUMENT_NOT_RECOGNIZED" -> TraceStatusCode.SCAN_DOCUMENT_NOT_RECOGNIZED
                        "SCAN_DOCUMENT_AGE_VERIFICATION_FAILED" -> TraceStatusCode.SCAN_DOCUMENT_AGE_VERIFICATION_FAILED
                        "SCAN_DOCUMENT_FRONT_BACK_MISMATCH" -> TraceStatusCode.SCAN_DOCUMENT_FRONT_BACK_MISMATCH
                        else -> TraceStatusCode.UNEXPECTED_ERROR
                    },
                    documentType = args.document.documentType
                ).also {
                    TraceLog.getInstance().log(it)
                }
            }
        }

    }

    /**
     * Posts to the UI thread and does nothing while the fragment has no activity. requireContext
     * inside the runnable throws if the fragment is detached by the time it runs.
     */
    fun showToast(message: String) {
        activity?.runOnUiThread(
            Runnable {
                ToastUtils.show(requireContext(), message, Toast.LENGTH_LONG)
            }
        )
    }
}
