/*
 * Fills the use-case callbacks for OTP verification: success goes to
 * MsisdnValidationResultHandler, errors go to ViewModelErrorHandler, and cancellation goes to
 * CancellationIgnoringHandler.otpVerify.
 */
package qa.ooredoo.omm.ui.more.invitefriends

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class OtpVerifySetup(private val viewModel: InviteFriendsViewModel) :
    (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = MsisdnValidationResultHandler(viewModel)
        callbacks.onError = ViewModelErrorHandler(viewModel)
        callbacks.onCancel = CancellationIgnoringHandler.otpVerify
    }
}
