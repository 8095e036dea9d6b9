/*
 * Wires a use case's callbacks for a pre-auth call: success goes to PreAuthResponseHandler4 and
 * errors to PreAuthErrorHandler2, both given the view model and isProgressBtn, while the payee
 * number and request type go only to the success side.
 */
package qa.ooredoo.omm.ui.topuprevamp

import app.network.ApiRequestType
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class PreAuthExecuteBlock(
    private val viewModel: TopUpRevampViewModel,
    private val payeeMsisdn: String,
    private val apiEnum: ApiRequestType,
    private val isProgressBtn: Boolean
) : (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess =
            PreAuthResponseHandler4(viewModel, payeeMsisdn, apiEnum, isProgressBtn)
        callbacks.onError =
            PreAuthErrorHandler2(viewModel, isProgressBtn)
        callbacks.onCancel = RequestType
    }
}
