/*
 * Opens the file at filePath read-only, wraps it in a PdfRenderer and creates an empty page
 * adapter. renderPdfPages needs both of these set.
 */
package qa.ooredoo.omm.ui.wallet

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import app.wallet.adapter.MixedViewAdapter
import java.io.File

fun WalletStatementViewFragment.openPdfRenderer() {
    fileDescriptor = ParcelFileDescriptor.open(
        File(
            filePath
        ), ParcelFileDescriptor.MODE_READ_ONLY
    )
    pdfRenderer = PdfRenderer(fileDescriptor!!)
    pageAdapter = MixedViewAdapter()
}
