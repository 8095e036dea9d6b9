/*
 * Sets the callbacks for the referral submission request: success goes to ReferralSuccessHandler
 * and errors to ReferralThrowableHandler, and both hide the progress bar.
 */
package qa.ooredoo.omm.ui.more.invitefriends

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ReferralRequestConfigurer : Function1<UseCaseCallbacks, Unit> {
    private val viewModel: InviteFriendsViewModel

    constructor( viewModel: InviteFriendsViewModel) {
        this.viewModel = viewModel
    }

    override fun invoke(p1: UseCaseCallbacks) {
        p1.onSuccess = ReferralSuccessHandler(viewModel)
        p1.onError = ReferralThrowableHandler(viewModel)
        p1.kind = CancellationIgnoringHandler.REFERRAL
    }
}
