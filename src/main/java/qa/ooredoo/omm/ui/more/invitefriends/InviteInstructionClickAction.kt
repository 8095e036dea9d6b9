/*
 * Click handler that records an analytics click for the invite-instruction button, then forwards
 * the view to the fragment's onButtonClickListener if one is set.
 */
package qa.ooredoo.omm.ui.more.invitefriends

import android.view.View

class InviteInstructionClickAction(private val fragment: InviteFriendsFragment) :
    (View) -> Unit {
    override fun invoke(v: View) {
        fragment.viewModel.trackClick(
            "click",
            "btn_invite_instruction_click",
            fragment.getAnalyticsKey("")
        )
        fragment.onButtonClickListener?.invoke(v)
    }
}
