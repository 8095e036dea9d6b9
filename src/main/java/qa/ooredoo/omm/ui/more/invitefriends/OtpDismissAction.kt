/*
 * Dismiss callback for the OTP screen that only runs the shared delayed task on the host activity.
 */
package qa.ooredoo.omm.ui.more.invitefriends

import app.util.CommonUtils

class OtpDismissAction(private val fragment: InviteFriendsOTPFragment) :
    () -> Unit {
    override fun invoke() {
        CommonUtils.scheduleDelayedTask(fragment.requireActivity())
    }
}
