package qa.ooredoo.omm.ui.base

import android.app.Dialog
import android.view.View

/**
 * Click listener that dismisses the dialog (selectors 0 and 1). The other selectors, the identity SDK's
 * upload screen's, stand in DialogDismissClickListenerLibraryParts.
 */
class DialogDismissClickListener(
    val dialog: Dialog,
    val selector: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Selectors 0 and 1 only dismiss.
        when (selector) {
            0 -> dialog.dismiss()
            1 -> dialog.dismiss()
        }
    }
}
