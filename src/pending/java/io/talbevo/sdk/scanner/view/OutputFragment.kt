/*
 * Final step of a scan. It uploads the scan's front and back image files, together with the
 * document settings, through FileUploadViewModel. It then either returns the extracted fields to
 * the calling activity or routes to another screen. Observers are registered before getResult
 * starts the request: statusLiveData delivers the field maps and ends the activity, while
 * resultLiveData drives the progress dialog and error routing. The host must be a ScannerActivity
 * that is also a BaseActivity, since both casts throw otherwise. Files in the SDK cache folder are
 * removed when the fragment is destroyed.
 */
package io.talbevo.sdk.scanner.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import io.talbevo.sdk.ApiErrorHandler
import io.talbevo.sdk.BaseActivity
import io.talbevo.sdk.FileUploadViewModel
import io.talbevo.sdk.LoadState
import io.talbevo.sdk.NetworkViewModelFactory
import io.talbevo.sdk.OutputFragmentArgs
import io.talbevo.sdk.OutputToCameraArgs
import io.talbevo.sdk.R
import io.talbevo.sdk.UploadRejectAction
import io.talbevo.sdk.core.TalbevoSDK
import io.talbevo.sdk.core.exceptions.ApiException
import io.talbevo.sdk.core.view.custom.CustomProgressDialog
import java.io.File
import java.io.Serializable

internal class OutputFragment : Fragment() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    val args: OutputFragmentArgs by navArgs()

    val outputViewModel: FileUploadViewModel by viewModels(factoryProducer = { NetworkViewModelFactory(TalbevoSDK.appContainer.b) })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity() as ScannerActivity).showSystemBars()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.uq_scan_fragment_output, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // mkdirs makes sure the folder exists. list() can still return null, and then nothing is
        // deleted.
        val cache = File(requireContext().cacheDir, "io.talbevo.sdk")
        cache.mkdirs()
        // Only direct entries are removed; File.delete fails on a subfolder that is not empty.
        cache.list()?.forEach { cacheDir -> "deleted file $cacheDir ${File(cache, cacheDir).delete()}" }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        // Image paths are optional; a null path is passed as a null File.
        outputViewModel.getResult(
            (requireActivity() as BaseActivity).getToken(),
            args.scan.configuration,
            args.scan.document.documentType.toString(),
            args.scan.frontImage?.let { File(it) },
            args.scan.backImage?.let { File(it) },
            args.scan.document.isExpiredDocumentAllowed,
            args.scan.document.minimumAge
        )
    }

    fun observeViewModel() {
        outputViewModel.statusLiveData.observe(viewLifecycleOwner) { result ->
            var map = result.front
            // When both sides have fields, back values overwrite front values on the same key. For
            // example, front {name=A} with back {name=B, mrz=X} gives {name=B, mrz=X}. An empty
            // back leaves the front map as it is.
            if (result.back.isNotEmpty()) {
                map = mutableMapOf<String, String>().apply {
                    putAll(result.front)
                    putAll(result.back)
                }
            }
            // Map subtraction builds a new map without faceImage, so the view model's maps are not
            // changed.
            map = map - "faceImage"
            val data = Intent()
            data.putExtra("data", map as Serializable)
            requireActivity().setResult(Activity.RESULT_OK, data)
            requireActivity().finish()
        }
        outputViewModel.resultLiveData.observe(viewLifecycleOwner) { viewStatus ->
            when (viewStatus.step) {
                LoadState.LOADING -> {
                    CustomProgressDialog.show(childFragmentManager, getString(R.string.uq_validating_data))
                }
                LoadState.ERROR -> {
                    CustomProgressDialog.hide()
                    // An ERROR state is expected to carry an error; a null one throws here.
                    val error = viewStatus.error!!
                    error.message
                    val isException = error is ApiException
                    // Only an ApiException with code 400 and a message other than "INVALID_INPUT"
                    // goes straight to the next screen with the error. Everything else goes first
                    // through ApiErrorHandler.
                    if (error is ApiException && error.errorCode == 400 && error.errorMessage != "INVALID_INPUT") {
                        showError(error)
                    } else {
                        val errorMessage =
                            ApiErrorHandler(requireContext()).handleError(requireActivity() as BaseActivity, error, true)
                        // For an ApiException, the next screen opens only if the handler returned
                        // no message. Any other throwable always opens it, with no error attached.
                        if (isException) {
                            if (errorMessage == null) {
                                showError(null)
                            }
                        } else {
                            showError(null)
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    fun showError(error: Throwable?) {
        val controller = Navigation.findNavController(requireActivity(), R.id.container)
        // With upload enabled, the scan goes to the upload-reject route. Otherwise it returns to
        // the camera, carrying the scan's non-physical and tampering flags.
        val action: NavDirections = if (args.scan.document.isUploadEnabled) {
            UploadRejectAction(document = args.scan.document, error = error)
        } else {
            OutputToCameraArgs(
                document = args.scan.document,
                error = error,
                allowNonPhysicalDocuments = args.scan.allowNonPhysicalDocuments,
                disableTamperingRejection = args.scan.disableTamperingRejection
            )
        }
        controller.navigate(action)
    }
}
