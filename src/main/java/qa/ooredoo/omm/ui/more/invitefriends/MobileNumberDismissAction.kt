/*
 * Dismiss callback for the mobile number screen: runs the shared delayed task on the host
 * activity, then clears the number input.
 */
package qa.ooredoo.omm.ui.more.invitefriends

import app.util.CommonUtils

class MobileNumberDismissAction(private val fragment: InviteFriendsMobileNumberFragment) :
    () -> Unit {
    override fun invoke() {
        CommonUtils.scheduleDelayedTask(fragment.requireActivity())
        fragment.binding.inputEditText.text!!.clear()
    }
}
