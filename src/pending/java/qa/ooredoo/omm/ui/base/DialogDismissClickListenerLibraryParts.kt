package qa.ooredoo.omm.ui.base

import android.app.Dialog
import android.view.View
import io.talbevo.sdk.scanner.view.UploadFragment

/**
 * Click listener that dismisses the dialog, or forwards to UploadFragment for other selectors.
 */
/**
 * The kind of DialogDismissClickListener merged in from the identity SDK's upload screen (any selector
 * but 0 and 1: UploadFragment.a); the app's kinds stand in DialogDismissClickListener.
 */
class DialogDismissClickListenerLibraryParts(
    val dialog: Dialog,
    val selector: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Selectors 0 and 1 only dismiss. Any other value passes the dialog and clicked view to
        // UploadFragment.a.
        when (selector) {
            0 -> dialog.dismiss()
            1 -> dialog.dismiss()
            else -> UploadFragment.a(dialog, view)
        }
    }
}
