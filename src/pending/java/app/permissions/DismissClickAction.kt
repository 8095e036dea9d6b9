/*
 * When its dialog is dismissed, asks the activity's view model to update the session with both
 * authentication and redirection set to false.
 */
package app.permissions

import android.content.DialogInterface
import qa.ooredoo.omm.ui.base.BaseActivity

class DismissClickAction(val activity: BaseActivity):DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        activity.viewModel.updateSession(authenticateUser = false,isFromRedirection = false)
    }

}
