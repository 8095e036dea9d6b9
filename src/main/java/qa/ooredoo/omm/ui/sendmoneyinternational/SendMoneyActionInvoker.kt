package qa.ooredoo.omm.ui.sendmoneyinternational

import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Base64
import android.view.View
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import app.util.CommonUtils.bytesToMegabytes

/**
 * Bound one-argument action (built like the function references of the merged hubs: arity, receiver,
 * owner, name and signature, flags, index) that the document pickers call back with what was picked
 * (PaymentActionInvoker kinds 7 and 8): index 12 hands the gallery's result to
 * AmlIrDocsUploadFragment.onGalleryPicPicked, index 13 the picked PDF's Uri to onPdfPicked.
 */
class SendMoneyActionInvoker(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    private val receiver: Any?,
    @Suppress("UNUSED_PARAMETER") owner: Class<*>,
    @Suppress("UNUSED_PARAMETER") name: String,
    @Suppress("UNUSED_PARAMETER") signature: String,
    @Suppress("UNUSED_PARAMETER") flags: Int,
    @JvmField val actionIndex: Int
) : (Any?) -> Unit {
    override fun invoke(picked: Any?) {
        val target = receiver as AmlIrDocsUploadFragment
        when (actionIndex) {
            12 -> target.onGalleryPicPicked(picked as Intent)
            else -> target.onPdfPicked(picked as Uri)
        }
    }
}

/**
 * A picked PDF for the shown document step, kept as the images are (base64 on the view model, type "pdf",
 * its name shown), with the 2 MB limit the images have.
 */
fun AmlIrDocsUploadFragment.onPdfPicked(uri: Uri) {
    val bytes = requireContext().contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return
    binding.shareIcon.setImageBitmap(null)
    binding.detailCard.visibility = View.GONE
    viewModel.photoBitmap = null
    if (bytes.size.toLong().bytesToMegabytes() < 2) {
        val name = requireContext().contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val column = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (column >= 0 && cursor.moveToFirst()) cursor.getString(column) else null
        } ?: uri.lastPathSegment.orEmpty()
        binding.statusIcon.setImageResource(R.drawable.ic_pdf_placeholder)
        viewModel.base64 = Base64.encodeToString(bytes, Base64.NO_WRAP)
        viewModel.documentType = "pdf"
        viewModel.pdfNameLive.setValue(name)
        setSubmitButtonEnabled(true)
    } else {
        viewModel.base64 = ""
        viewModel.documentType = ""
        viewModel.pdfNameLive.setValue("")
        setSubmitButtonEnabled(false)
        viewModel.uiErrorLiveData.setValue(UiErrorModel(message = getString(R.string.two_mb_restriction), snackbarType = SnackbarType.RED_BAR))
    }
}
