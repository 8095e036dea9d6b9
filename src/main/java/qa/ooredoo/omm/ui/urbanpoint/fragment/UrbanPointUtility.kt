package qa.ooredoo.omm.ui.urbanpoint.fragment

import android.content.Context
import android.content.Intent

/** Urban Point screens' sharing: a voucher's text goes to the system share sheet. */
object UrbanPointUtility {

    /** Opens the share sheet with the text, the title as its subject and the chooser's title. */
    fun shareText(title: String, text: String, context: Context) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, title)
            putExtra(Intent.EXTRA_TEXT, text)
        }
        context.startActivity(Intent.createChooser(intent, title))
    }
}
