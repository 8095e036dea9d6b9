package qa.ooredoo.omm.ui.sendmoneyinternational

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * custom click listener to dismiss a bottom sheet dialog
 */
class DismissClickListener(private val dialog: BottomSheetDialog, private val clickType: Int) : View.OnClickListener {
    /**
     * When the view is clicked, type 0 dismisses the dialog only if it is showing,
     * any other type dismisses it directly.
     * @param view: The View that was clicked.
     */
    override fun onClick(view: View) {
        // Any non-zero clickType, including negative values, takes this path without checking
        // isShowing.
        if (clickType != 0) {
            with(dialog) {
                dismiss()
            }
        } else {
            with(dialog) {
                if (isShowing) {
                    dismiss()
                }
            }
        }
    }
}
