package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.databinding.DataBindingUtil
import app.databinding.PaymentFormBinding
import app.ekyc.model.BottomSheetData
import app.navigation.Screens
import com.google.android.material.bottomsheet.BottomSheetDialog
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BackKeyListener
import qa.ooredoo.omm.ui.base.DismissThenInvokeOne

/**
 * The transfer-result screen's "file downloaded" sheet (showDownloadReceiptBottomsheet): kind 12 of
 * the merged ViewActionDispatcher, with its proceed action (viewDownloadedReceipt, kind 14), standing
 * here so the screen does not wait for the other screens of that class. The sheet is the activity's
 * dialog; proceed closes it and opens the saved receipt.
 */
class ReceiptDownloadedSheet(private val activity: TransferSubmittedActivity) : (String) -> Unit {

    override fun invoke(url: String) {
        // This takes the text after the last "/". For example, "a/b/receipt.pdf" gives
        // "receipt.pdf". A url with no "/" is used whole, because lastIndexOf returns -1.
        val fileName = url.substring(url.lastIndexOf("/") + 1)
        // The single "@" in the template is replaced by the file name to build the path shown to
        // the user (the sheet's note line).
        val filePath = "Internal storage/Android/data/qa.ooredoo.omm/files/Download/@".replace("@", fileName)
        val bottomSheetData = BottomSheetData(
            activity.getString(R.string.txt_file_downloaded),
            activity.getString(R.string.txt_file_downloaded_desc),
            activity.getString(R.string.txt_view_file),
            type = "proceed",
            note = filePath,
        )
        val sheet = BottomSheetDialog(activity)
        activity.dialog = sheet
        val binding = DataBindingUtil.inflate<PaymentFormBinding>(activity.layoutInflater, R.layout.bottomsheet_proceed, null, false)
        binding.setVariable(3, bottomSheetData)
        sheet.setContentView(binding.root)
        sheet.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val isCancelable = bottomSheetData.cancelOnTouchOutside
        sheet.setCanceledOnTouchOutside(isCancelable)
        // The key listener is installed only when touching outside the dialog cannot cancel it.
        if (!isCancelable) {
            sheet.setOnKeyListener(BackKeyListener(2))
        }
        // Proceed closes the sheet and opens the downloaded receipt.
        activity.setDebouncedClickListener(binding.btnProceed, 2000L) {
            DismissThenInvokeOne(activity) { viewDownloadedReceipt(url) }.invoke()
        }
        sheet.show()
    }

    /** Opens the wallet screen on the saved receipt (viewDownloadedReceipt). */
    private fun viewDownloadedReceipt(filePath: String) {
        val intent = Screens.intent(activity, Screens.WALLET)
        intent.putExtra("filePath", filePath)
        activity.startActivity(intent)
    }
}
