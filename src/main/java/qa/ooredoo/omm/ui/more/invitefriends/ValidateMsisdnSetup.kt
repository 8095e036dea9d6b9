/*
 * Fills the use-case callbacks for number validation, which both the QID sheet and the mobile
 * number invite action use. Success, error and cancel are each routed to their validate-msisdn
 * handler.
 */
package qa.ooredoo.omm.ui.more.invitefriends

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ValidateMsisdnSetup(private val viewModel: InviteFriendsViewModel) :
    (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = ValidateMsisdnResponseHandler(viewModel)
        callbacks.onError = ValidateMsisdnErrorHandler(viewModel)
        callbacks.onCancel = CancellationIgnoringHandler.validateMsisdn
    }
}
