/*
 * Click listener that closes a bottom sheet and then runs a callback.
 */
package app.util

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogOptionClickListener(
    private val dialog: BottomSheetDialog,
    private val listener: () -> Any?,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The index is never checked. Every click dismisses first, then calls the listener and
        // drops its return value.
        when (index) {
          else ->  {
                dialog.dismiss()
                listener()
            }
        }
    }
}
