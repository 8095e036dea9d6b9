/*
 * Sets the callbacks for the KYC data request: a success goes to MiniWalletKycResponseHandler,
 * which may then create the mini wallet, and errors go to KycDataErrorHandler.
 */
package qa.ooredoo.omm.ui.more.invitefriends

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class KycDataRequestConfigurer: Function1<UseCaseCallbacks, Unit> {
    private val viewModel: InviteFriendsViewModel

    constructor( viewModel: InviteFriendsViewModel) {
        this.viewModel = viewModel
    }

    override fun invoke(p1: UseCaseCallbacks) {
        p1.onSuccess = MiniWalletKycResponseHandler( viewModel)
        p1.onError = KycDataErrorHandler(viewModel)
        p1.kind = CancellationIgnoringHandler.KYC_DATA
    }
}
