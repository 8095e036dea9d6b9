package app.util

import android.app.Activity
import android.content.Intent
import android.view.View
import d7.MMF8fdCbPy
import qa.ooredoo.omm.ui.dashboard.MainActivity

class DismissAndRestartListener(
    private val dialog: MMF8fdCbPy,
    private val shouldNavigate: Boolean,
    private val context: Activity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The dialog is dismissed in every case, before any navigation.
        dialog.dismiss()
        if (shouldNavigate) {
            context.startActivity(Intent(context, MainActivity::class.java))
            // Closes this activity and those below it with the same affinity, so Back does not
            // return to them.
            context.finishAffinity()
        }
    }
}
