/*
 * Renders every page of the open PDF into a bitmap of the page's own size, then gives the list to
 * the page adapter and attaches the adapter to the zoom recycler view.
 */
package qa.ooredoo.omm.ui.wallet

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer

fun WalletStatementViewFragment.renderPdfPages() {
        // These assertions throw if openPdfRenderer has not run first.
        val adapter = pageAdapter!!
        val pageCount = pdfRenderer!!.pageCount
        val pages = mutableListOf<Bitmap>()

        for (i in 0 until pageCount) {
            val page = pdfRenderer!!.openPage(i)

            val width = page.width
            val height = page.height
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            // Each page is closed before the next one is opened, because PdfRenderer allows only
            // one open page at a time.
            page.close()

            pages.add(bitmap)
        }

        // Apply adapter update
        adapter.items = pages
        adapter.notifyDataSetChanged()
        binding.mZoomRecyclerView.adapter = pageAdapter
    }
