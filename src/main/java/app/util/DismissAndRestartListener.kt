/*
 * Click listener that closes a bottom sheet and, only when the flag is set, opens the main screen
 * and clears the current task.
 */
package app.util

import android.app.Activity
import android.content.Intent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.navigation.Screens

class DismissAndRestartListener(
    private val dialog: BottomSheetDialog,
    private val shouldNavigate: Boolean,
    private val context: Activity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        if (shouldNavigate) {
            context.startActivity(Screens.intent(context, Screens.MAIN))
            // This finishes the activity and those below it with the same affinity, so Back cannot
            // return to the old screens.
            context.finishAffinity()
        }
    }
}
