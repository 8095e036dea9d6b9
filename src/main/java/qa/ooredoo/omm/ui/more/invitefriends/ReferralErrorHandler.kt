/*
 * On a failed referral request, hides the progress bar and then passes the error to the view
 * model's shared error handling.
 */
package qa.ooredoo.omm.ui.more.invitefriends

import qa.ooredoo.omm.data.model.ErrorModel

class ReferralErrorHandler(private val viewModel: InviteFriendsViewModel) : (ErrorModel) -> Unit {
    override fun invoke(it: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(it)
    }
}
