package qa.ooredoo.omm.ui.more.invitefriends

import android.view.View

class MobileNumberViewClickHandler(
    private val fragment: InviteFriendsMobileNumberFragment
) : (View?) -> Unit {
    /**
     * A null view throws, because the id is read through a non-null assertion.
     */
    override fun invoke(view: View?) {
        // No click on this screen triggers an action; only the view id is read
        view!!.id
    }
}
