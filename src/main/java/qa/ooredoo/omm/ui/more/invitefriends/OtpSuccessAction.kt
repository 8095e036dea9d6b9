/*
 * Final step after a successful OTP: clears the not-focusable and not-touchable window flags so
 * the window takes input again, then finishes the host activity.
 */
package qa.ooredoo.omm.ui.more.invitefriends

import android.view.WindowManager

class OtpSuccessAction(private val fragment: InviteFriendsOTPFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.requireActivity().window.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        fragment.requireActivity().window.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        fragment.requireActivity().finish()
    }
}
