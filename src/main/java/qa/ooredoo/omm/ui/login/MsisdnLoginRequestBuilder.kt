/*
 * Assigns the success, error and cancel callbacks for an MSISDN validation call, all bound to the
 * same LoginViewModel2. Success goes to ValidateMsisdnResponseHandler with the number, country
 * code, ISD code and activity name.
 */
package qa.ooredoo.omm.ui.login

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class MsisdnLoginRequestBuilder(
    private val viewModel: LoginViewModel2,
    private val msisdn: String,
    private val countryCode: String,
    private val isdCode: String,
    private val activityName: String
) : Function1<UseCaseCallbacks, Unit> {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = ValidateMsisdnResponseHandler(
            viewModel, msisdn, countryCode, isdCode, activityName
        )
        callbacks.onError = MsisdnLoginErrorHandler(viewModel)
        callbacks.onCancel = LoginCancelHandler(viewModel)
    }
}
