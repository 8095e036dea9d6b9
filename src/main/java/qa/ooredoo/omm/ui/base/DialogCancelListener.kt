/*
 * Handles the cancel of a bottom sheet by dismissing it and then running the listener. Selectors 0
 * and 1 treat the owner as a BaseBottomSheetFragment, and every other value treats it as a
 * BottomSheetHelper.
 */
package qa.ooredoo.omm.ui.base

import android.content.DialogInterface
import app.util.BottomSheetHelper

/**
 * Cancel of a bottom sheet: dismisses the sheet, then runs the listener.
 */
class DialogCancelListener(
    val owner: Any,
    val listener: () -> Unit,
    val selector: Int,
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialogInterface: DialogInterface) {
        // If the owner does not match the type its selector expects, the cast throws before the
        // listener can run.
        when (selector) {
            0 -> {
                (owner as BaseBottomSheetFragment<*, *>).bottomSheetDialog?.dismiss()
                listener.invoke()
            }
            1 -> {
                (owner as BaseBottomSheetFragment<*, *>).bottomSheetDialog?.dismiss()
                listener.invoke()
            }
            else -> {
                (owner as BottomSheetHelper).bottomSheetDialog.dismiss()
                listener.invoke()
            }
        }
    }
}
