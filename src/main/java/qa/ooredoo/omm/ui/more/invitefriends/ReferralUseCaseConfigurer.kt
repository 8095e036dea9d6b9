/*
 * Attaches the referral request's callbacks: ReferralResultHandler on success,
 * ReferralErrorHandler on error, and CancellationIgnoringHandler, so a cancelled request does
 * nothing.
 */
package qa.ooredoo.omm.ui.more.invitefriends

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ReferralUseCaseConfigurer(
    private val viewModel: InviteFriendsViewModel
) : (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.apply {
            onSuccess = ReferralResultHandler(viewModel)
            onError = ReferralErrorHandler(viewModel)
            onCancel = CancellationIgnoringHandler
        }
    }
}
