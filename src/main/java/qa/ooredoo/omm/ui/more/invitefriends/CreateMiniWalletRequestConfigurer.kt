/*
 * Sets the callbacks for the mini wallet creation request: success goes to WalletCreatedHandler,
 * errors go to CreateReferralErrorHandler, and both share one view model.
 */
package qa.ooredoo.omm.ui.more.invitefriends

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class CreateMiniWalletRequestConfigurer : Function1<UseCaseCallbacks, Unit> {
    private val viewModel: InviteFriendsViewModel

    constructor( viewModel: InviteFriendsViewModel) {
        this.viewModel = viewModel
    }

    override fun invoke(p1: UseCaseCallbacks) {
        p1.onSuccess = WalletCreatedHandler(viewModel)
        p1.onError = CreateReferralErrorHandler(viewModel)
        p1.kind = CancellationIgnoringHandler.CREATE_MINI_WALLET
    }
}
