package io.talbevo.sdk.scanner.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.talbevo.sdk.R
import io.talbevo.sdk.ScannerHelpBinding
import io.talbevo.sdk.ScannerModelLoader

/**
 * The scan graph's help page, shown before the scan when the document's help page is visible. Its
 * scan button hands the scanner's model status to [ScannerActivity] as the activity's own start
 * does when the help is hidden: ready leads on to the permission step, loading to the progress
 * dialog, a failed load ends the scan.
 */
class ScannerHelpFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.uq_scan_fragment_help, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ScannerHelpBinding.bind(view).scanButton.setOnClickListener {
            val activity = requireActivity() as ScannerActivity
            ScannerModelLoader.listener = activity
            activity.onError(ScannerModelLoader.status, ScannerModelLoader.initError)
        }
    }
}
