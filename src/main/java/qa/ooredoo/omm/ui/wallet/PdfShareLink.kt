package qa.ooredoo.omm.ui.wallet

import android.content.Intent
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File

/**
 * Shares the statement PDF [file] through the app's file provider, granting the receiving app
 * read access to it (the statement screen's share item calls it).
 */
fun generatePdfShareLink(file: File, fragment: Fragment) {
    val context = fragment.requireContext()
    val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
    val share = Intent(Intent.ACTION_SEND)
    share.type = "application/pdf"
    share.putExtra(Intent.EXTRA_STREAM, uri)
    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    fragment.startActivity(Intent.createChooser(share, null))
}
