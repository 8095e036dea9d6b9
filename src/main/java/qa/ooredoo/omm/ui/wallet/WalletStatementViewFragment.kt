/*
 * Shows a statement or receipt PDF stored on the device and offers a share option in the toolbar
 * menu. initViews reads the month, file path and receipt flag from the arguments and titles the
 * toolbar from the month label. It opens the PDF through openPdfRenderer on the IO dispatcher,
 * then calls renderPdfPages back on the lifecycle scope's main dispatcher. onDestroy closes the
 * renderer and descriptor fields. It deletes the file unless it is a downloaded receipt or the
 * activity is only changing configuration.
 */
package qa.ooredoo.omm.ui.wallet

import app.wallet.adapter.MixedViewAdapter
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.lifecycleScope
import app.compat.IntentExtras
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.databinding.TitleToolbarBinding
import app.databinding.ZoomListBinding
import java.io.File
import javax.inject.Inject
import model.KeyValueItem
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.wallet.viewmodel.WalletViewModel

class WalletStatementViewFragment : BaseBottomSheetFragment<ZoomListBinding, WalletViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var menuItem: MenuItem? = null
    /**
     * This is set only when arguments exist, so it is checked with isInitialized before use.
     */
    private lateinit var monthInfo: KeyValueItem
    lateinit var filePath: String
    /**
     * When true, onDestroy keeps the file on disk.
     */
    private var downloadReceipt: Boolean = false
    var pdfRenderer: PdfRenderer? = null
    var fileDescriptor: ParcelFileDescriptor? = null
    var pageAdapter: MixedViewAdapter? = null

    override fun getLayoutId() = R.layout.fragment_wallet_statement_view
    override fun createViewModel(): BaseViewModel =
        ViewModelProvider(this, viewModelFactory)[WalletViewModel::class.java]

    override fun onDestroy() {
        super.onDestroy()
        // The renderer is closed before the descriptor it reads from.
        pdfRenderer?.close()
        fileDescriptor?.close()
        // Downloaded receipts are kept, temporary statements are removed (but not on a
        // configuration change, so the recreated fragment can reopen the file).
        if (!downloadReceipt && activity?.isChangingConfigurations != true) {
            // filePath is lateinit and set only from the arguments. Reading it uninitialized would
            // throw.
            if (::filePath.isInitialized) {
                val file = File(filePath)
                if (file.exists()) file.delete()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.logAnalytics("view", getAnalyticsKey(""), "")
    }

    override fun initViews() {
        // The provider is bound to viewLifecycleOwner, so the menu is removed when this view is
        // destroyed.
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.menu_statement, menu)
                    // The share item is kept in a field after the menu is inflated.
                    menuItem = menu.findItem(R.id.option_share)
                }

                override fun onMenuItemSelected(item: MenuItem): Boolean {
                    if (item.itemId == R.id.option_share) {
                        generatePdfShareLink(
                            File(filePath),
                            this@WalletStatementViewFragment
                        )
                        return true
                    }
                    return false
                }
            },
            viewLifecycleOwner,
        )

        if (arguments != null) {
            monthInfo = arguments?.let {
                IntentExtras.getParcelable(
                    it,
                    "monthInfo",
                    KeyValueItem::class.java
                )
            } as KeyValueItem
            filePath = arguments?.getString("filePath") as String
            // Bundle.getBoolean returns a non-null Boolean, false when the key is absent, so this
            // branch always runs.
            if (arguments?.getBoolean("isDownloadReceipt") != null) {
                downloadReceipt = arguments?.getBoolean("isDownloadReceipt") as Boolean
            }
        }
        // The title drops a trailing ".pdf", so "statement.pdf" shows as "statement".
        if (::monthInfo.isInitialized) {
            (((activity as WalletActivity).binding as TitleToolbarBinding)).titleText.text =
                monthInfo.value1.removeSuffix(
                    ".pdf"
                )
        }
        if (::filePath.isInitialized) {
            // The coroutine is cancelled with the view. Opening the file happens on IO, and
            // rendering resumes on the main thread, where views may be touched.
            viewLifecycleOwner.lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    openPdfRenderer()
                }
                renderPdfPages()
            }
        }
        // This runs before the launched coroutine reaches renderPdfPages, because the coroutine
        // suspends in withContext first.
        binding.mZoomRecyclerView.layoutManager = LinearLayoutManager(context)

        // Any emission ends the loading state.
        viewModel.amountLiveData
            .observe(viewLifecycleOwner) {
                viewModel.endLoadingData()
            }
    }
}
