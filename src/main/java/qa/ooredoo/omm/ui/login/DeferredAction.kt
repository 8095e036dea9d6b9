/*
 * A Runnable for the MPIN screen: kind 0 clears Glide's disk cache, and any other kind opens the
 * forgot-MPIN screen.
 */
package qa.ooredoo.omm.ui.login

import android.content.Intent
import com.bumptech.glide.Glide
import qa.ooredoo.omm.ui.forgotmpin.ForgotMpinNewActivity

class DeferredAction(
    private val activity: EnterMpinActivity,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val glide = Glide.get(activity)
                // Glide's clearDiskCache throws on the main thread, so kind 0 has to be run off
                // it.
                glide.clearDiskCache()
            }
            1 -> activity.startActivity(
                Intent(activity, ForgotMpinNewActivity::class.java)
            )
            else -> activity.startActivity(
                Intent(activity, ForgotMpinNewActivity::class.java)
            )
        }
    }
}
