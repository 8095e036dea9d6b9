/*
 * Displays a statement PDF as a vertical list of page bitmaps inside a bottom sheet. initViews
 * reads the month entry and file path from the arguments and titles the activity toolbar with the
 * month label. It then runs OpenPdfRendererCoroutine's openRenderer on the IO dispatcher and
 * renders every page from pdfRenderer once that returns. Without a file path, the list is hidden
 * and a title view is shown instead. onDestroy releases the renderer and descriptor and deletes
 * the file unless a configuration change is under way.
 */
package qa.ooredoo.omm.ui.virtualcard

import app.wallet.adapter.MixedViewAdapter
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import transaction.TransactionStateHolder
import app.compat.IntentExtras
import app.databinding.ToolbarBinding5 as ActivityVirtualCardBinding
import app.databinding.ZoomRecyclerBinding as FragmentVcStatementViewBinding
import model.KeyValueItem
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.promotions.ToolbarMenuProvider
import qa.ooredoo.omm.ui.urbanpoint.fragment.FunctionWrapper
import qa.ooredoo.omm.ui.virtualcard.viewmodel.VirtualCardViewModel
import java.io.File

class VCStatementViewFragment : BaseBottomSheetFragment<FragmentVcStatementViewBinding, VirtualCardViewModel>() {

    lateinit var viewModelFactory: ViewModelProvider.Factory
    var menuItem: MenuItem? = null
    lateinit var monthInfo: KeyValueItem
    lateinit var filePath: String
    /**
     * The null-safe closes in onDestroy tolerate this never being set, but renderPdfPages
     * dereferences it with !!.
     */
    var pdfRenderer: PdfRenderer? = null
    var fileDescriptor: ParcelFileDescriptor? = null
    /**
     * Receives the rendered bitmaps; as a lateinit field it must be assigned before renderPdfPages
     * runs.
     */
    lateinit var pageHolder: MixedViewAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_vc_statement_view
    }

    /**
     * The renderer is closed before the descriptor it reads pages from. Then the statement file is
     * deleted unless the activity is only changing configuration, so a recreated fragment can reopen it.
     */
    override fun onDestroy() {
        super.onDestroy()
        pdfRenderer?.close()
        fileDescriptor?.close()
        // A null activity also counts as not changing configuration, so the file is deleted in
        // that case too. The isInitialized check avoids reading filePath when no arguments
        // supplied it.
        if (this::filePath.isInitialized && activity?.isChangingConfigurations != true) {
            val file = File(filePath)
            if (file.exists()) {
                file.delete()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.checkPayeeInfo(
            "view",
            getAnalyticsKey(""),
            ""
        )
    }

    override fun createViewModel(): BaseViewModel =
        ViewModelProvider(this, viewModelFactory)[VirtualCardViewModel::class.java]

    override fun initViews() {
        requireActivity().addMenuProvider(ToolbarMenuProvider(21, this), viewLifecycleOwner)
        // When arguments exist, both values are required: a missing parcelable or filePath makes
        // the non-null casts throw.
        if (arguments != null) {
            monthInfo = arguments?.let {
                IntentExtras.getParcelable(it, "monthInfo", KeyValueItem::class.java)
            } as KeyValueItem
            filePath = arguments?.getString("filePath") as String
        }
        if (this::monthInfo.isInitialized) {
            ((activity as VirtualCardActivity).binding as ActivityVirtualCardBinding).titleText.text =
                monthInfo.value1
        }

        if (this::filePath.isInitialized) {
            // Load the PDF in the background, then show its pages
            viewLifecycleOwner.lifecycleScope.launch {
                withContext(Dispatchers.IO) { OpenPdfRendererCoroutine(this@VCStatementViewFragment).openRenderer() }
                renderPdfPages()
            }
        } else {
            // With no file to show, titleView is revealed and the page list is hidden.
            binding.titleView.visibility = View.VISIBLE
            binding.zoomRecyclerView.visibility = View.GONE
        }

        // The list stacks pages vertically, one bitmap per row.
        val linearLayoutManager = LinearLayoutManager(context)
        binding.zoomRecyclerView.layoutManager = linearLayoutManager

        val cardInfo = TransactionStateHolder.cardInfo
        // AttachmentDownloadHandler receives values from the object cardFeeData holds now, and
        // only while the view is alive.
        viewModel.cardFeeData.value.observe(viewLifecycleOwner, FunctionWrapper(6, AttachmentDownloadHandler(this)))
    }

    /**
     * Renders every page of the PDF into a bitmap and shows them in the zoomable list.
     */
    private fun renderPdfPages() {
        with(pageHolder) {
            items = ArrayList<Bitmap>().apply {
                // pageCount bounds the loop, so a document without pages yields an empty list.
                for (pageNumber in 0 until pdfRenderer!!.pageCount) {
                    // Bitmap size follows page size. A 612 by 792 page at 4 bytes per ARGB_8888
                    // pixel takes 1,938,816 bytes, and every page's bitmap stays in memory at
                    // once.
                    val currentPage =
                        pdfRenderer!!.openPage(pageNumber).let { page -> // open page with specified index

                            Bitmap.createBitmap(// Createa a new Bitmap
                                page.width, page.height, Bitmap.Config.ARGB_8888
                            ).also { bitmap ->
                                with(page) {
                                    // With a null clip and a null transform, the page is drawn to
                                    // fill the whole bitmap.
                                    render(
                                        bitmap, null, null,
                                        PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
                                    )
                                    close()
                                }
                            }
                        }

                    add(currentPage)
                }
            }
            // items is replaced as a whole, so the entire list is redrawn rather than single rows.
            notifyDataSetChanged()
        }
        with(binding) {
            // The adapter is attached after its items are filled, so the list first appears with
            // every rendered page.
            zoomRecyclerView.adapter = pageHolder
        }
    }
}
