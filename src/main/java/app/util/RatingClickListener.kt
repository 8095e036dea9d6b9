/*
 * Click listener that dismisses the bottom sheet dialog, then passes a label to the callback by
 * itemType: 0 or 1 give "BETTER", 2 or 3 give "ENJOYING_IT", and any other value gives "SKIP".
 */
package app.util

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class RatingClickListener(
    val bottomSheetDialog: BottomSheetDialog,
    val callback: (String) -> Unit,
    val itemType: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (itemType) {
            0 -> {
                // Every branch dismisses the dialog before invoking the callback.
                bottomSheetDialog.dismiss()
                callback.invoke("BETTER")
            }
            1 -> {
                bottomSheetDialog.dismiss()
                callback.invoke("BETTER")
            }
            2 -> {
                bottomSheetDialog.dismiss()
                callback.invoke("ENJOYING_IT")
            }
            3 -> {
                bottomSheetDialog.dismiss()
                callback.invoke("ENJOYING_IT")
            }
            else -> {
                bottomSheetDialog.dismiss()
                callback.invoke("SKIP")
            }
        }
    }
}
