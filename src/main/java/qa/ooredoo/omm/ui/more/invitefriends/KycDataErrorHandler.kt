/*
 * Error callback of the KYC data request; it hides the progress bar with (false, true) and passes
 * the error to the view model.
 */
package qa.ooredoo.omm.ui.more.invitefriends

import qa.ooredoo.omm.data.model.ErrorModel

class KycDataErrorHandler : Function1<ErrorModel, Unit> {
    private val viewModel: InviteFriendsViewModel

    constructor( viewModel: InviteFriendsViewModel) {
        this.viewModel = viewModel
    }

    override fun invoke(it: ErrorModel) {
        viewModel.showProgressBar(false, true)
        viewModel.handleError(it)
    }
}
