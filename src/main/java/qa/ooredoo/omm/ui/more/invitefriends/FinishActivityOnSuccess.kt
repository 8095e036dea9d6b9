/*
 * Pairs with the success branch of StatusAlertHandler, which adds these same two window flags
 * before showing its snackbar and passes this action to it, so they are removed before the
 * activity finishes.
 */
package qa.ooredoo.omm.ui.more.invitefriends

import android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
import android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE

/**
 * Restores touch input on the window and closes the activity.
 */
class FinishActivityOnSuccess: () -> Unit {
    private val fragment: InviteFriendsMobileNumberFragment

    constructor( fragment: InviteFriendsMobileNumberFragment) {
        this.fragment = fragment
    }

    override fun invoke() {
        fragment.requireActivity().window.clearFlags(FLAG_NOT_FOCUSABLE);
        fragment.requireActivity().window.clearFlags(FLAG_NOT_TOUCHABLE);
        fragment.requireActivity().finish()
    }
}
