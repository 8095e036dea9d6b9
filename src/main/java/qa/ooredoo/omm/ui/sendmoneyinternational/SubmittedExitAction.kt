/*
 * Decides how to leave the screen: either start MainActivity and close the task's same-affinity
 * activities, or just finish this activity.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.content.Intent
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.ui.dashboard.MainActivity
import app.util.CommonUtils

class SubmittedExitAction(private val activity: TransferSubmittedActivity) : Lambda<Unit>(0),
    () -> Unit {
    override fun invoke(): Unit = with(activity) {
        when {
            additionalInfo != null -> {
                startActivity(Intent(this, MainActivity::class.java))
                finishAffinity()
            }

            // A plain finish happens only when additionalInfo is null and previousScreen is none
            // of the three keys; for example, "review_transfer" falls to the else branch and
            // restarts MainActivity.
            CommonUtils.previousScreen != "TransferSubmittedActivity" &&
                    CommonUtils.previousScreen != "ir_review_transfer" &&
                    CommonUtils.previousScreen != "review_transfer" -> finish()

            else -> {
                startActivity(Intent(this, MainActivity::class.java))
                finishAffinity()
            }
        }
    }

}
