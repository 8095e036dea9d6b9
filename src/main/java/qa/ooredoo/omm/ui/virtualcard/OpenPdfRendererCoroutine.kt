/*
 * Opens the statement PDF at the fragment's filePath read-only. It builds a PdfRenderer on that
 * descriptor and gives the fragment a fresh page adapter.
 */
package qa.ooredoo.omm.ui.virtualcard

import app.wallet.adapter.MixedViewAdapter
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.File

class OpenPdfRendererCoroutine(
    private val fragment: VCStatementViewFragment
) {

    suspend fun openRenderer() {
        fragment.fileDescriptor =
            ParcelFileDescriptor.open(File(fragment.filePath), ParcelFileDescriptor.MODE_READ_ONLY)
        // The renderer is built from the descriptor set just above, so this order must stay.
        fragment.pdfRenderer =
            PdfRenderer(fragment.fileDescriptor)
        fragment.pageHolder =
            MixedViewAdapter()
    }
}
