package qa.ooredoo.omm.ui.virtualcard

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import databinding.FragmentVcStatementLandingBinding
import qa.ooredoo.omm.ui.base.BaseFragment

class VCStatementViewFragment : BaseFragment<FragmentVcStatementLandingBinding>() {

    /**
     * Renders every page of the PDF into a bitmap and shows them in the zoomable list.
     */
    private fun renderPdfPages() {
        with(pdfAdapter) {
            // Holds one full-size ARGB_8888 bitmap per page, so memory grows with both page count
            // and page dimensions.
            items = ArrayList<Bitmap>().apply {
                for (pageNumber in 0 until pdfRenderer.pageCount) {
                    val currentPage =
                        pdfRenderer.openPage(pageNumber).let { page -> // open page with specified index

                            Bitmap.createBitmap(// Createa a new Bitmap
                                page.width, page.height, Bitmap.Config.ARGB_8888
                            ).also { bitmap ->
                                with(page) {
                                    render(
                                        bitmap, null, null,
                                        PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
                                    )
                                    // PdfRenderer allows only one open page at a time, so each
                                    // page must be closed before the next openPage call.
                                    close()
                                }
                            }
                        }

                    add(currentPage)
                }
            }
            // Notified after the list is fully built, before the adapter is attached.
            notifyItemsChanged()
        }
        with(binding) {
            zoomRecyclerView.adapter = pdfAdapter
        }
    }
}
