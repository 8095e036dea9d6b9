/*
 * Click handler for the update screen's buttons. The update button opens newVersionURL in an
 * external viewer if the URL is non-empty and some app can handle it, and otherwise does nothing.
 * Skip finishes the screen with RESULT_OK and a USER_SKIPPED_KEY extra.
 */
package qa.ooredoo.omm.ui.splashscreen

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import qa.ooredoo.omm.R

//OnClick
class UpdateDialogClickHandler(private val activity: InAppUpdateActivity) : Function1<View, Unit> {

    override fun invoke(v: View) {
        when (v.id) {
            R.id.mb_update -> {
                if (activity.newVersionURL.isNotEmpty()) {
                    val updateUrlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(activity.newVersionURL))
                    // Checking resolveActivity first keeps startActivity from throwing
                    // ActivityNotFoundException when no installed app handles the URL.
                    if (updateUrlIntent.resolveActivity(activity.packageManager) != null) {
                        activity.startActivity(updateUrlIntent)
                    }
                }
            }

            R.id.tv_skip -> {
                val intent = Intent()
                intent.putExtra("USER_SKIPPED_KEY", "USER_SKIPPED_VALUE")
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        }
    }

}
