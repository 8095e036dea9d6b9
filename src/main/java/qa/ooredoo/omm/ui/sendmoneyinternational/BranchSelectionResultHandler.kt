/*
 * Sends the chosen branchKey back to the caller as the "bankIfsc" extra with RESULT_OK and
 * finishes the activity; nothing happens while branchKey or bankName is null.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.content.Intent

class BranchSelectionResultHandler(private val activity: IFSCSearchActivity) : Function0<Unit> {
    override fun invoke() {
        if (activity.branchKey != null && activity.bankName != null) {
            val returnIntent = Intent()
            returnIntent.putExtra("bankIfsc", activity.branchKey)
            activity.setResult(android.app.Activity.RESULT_OK, returnIntent)
            activity.finish()
        }
    }
}
