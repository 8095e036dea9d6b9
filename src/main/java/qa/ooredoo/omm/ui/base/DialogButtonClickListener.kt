/*
 * Closes the owning bottom sheet when a button is clicked, then runs the listener. All three
 * selector branches do the same thing, so the selector does not change the behaviour.
 */
package qa.ooredoo.omm.ui.base

import android.view.View

/**
 * Button click of a bottom sheet: dismisses the sheet, then runs the listener.
 */
class DialogButtonClickListener(
    val owner: BaseBottomSheetFragment<*, *>,
    val listener: () -> Unit,
    val selector: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (selector) {
            0 -> {
                // If the owner has no dialog, the dismiss is skipped but the listener still runs.
                owner.bottomSheetDialog?.dismiss()
                listener.invoke()
            }
            1 -> {
                owner.bottomSheetDialog?.dismiss()
                listener.invoke()
            }
            else -> {
                owner.bottomSheetDialog?.dismiss()
                listener.invoke()
            }
        }
    }
}
