/*
 * Click listener that dismisses the helper's bottom sheet dialog and then runs the listener
 * callback, doing the same for any type value.
 */
package app.util

import android.view.View

class DialogActionListener(
    val bottomSheetUtil: BottomSheetHelper,
    val listener: () -> Unit,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                bottomSheetUtil.bottomSheetDialog.dismiss()
                listener.invoke()
            }
            else -> {
                bottomSheetUtil.bottomSheetDialog.dismiss()
                listener.invoke()
            }
        }
    }
}
