/*
 * Referral request error callback; unlike the KYC and wallet error handlers it hides the progress
 * bar with (false, false), then forwards the error.
 */
package qa.ooredoo.omm.ui.more.invitefriends

import qa.ooredoo.omm.data.model.ErrorModel

class ReferralThrowableHandler : Function1<ErrorModel, Unit> {
    private val viewModel: InviteFriendsViewModel

    constructor( viewModel: InviteFriendsViewModel) {
        this.viewModel = viewModel
    }

    override fun invoke(it: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(it)
    }
}
