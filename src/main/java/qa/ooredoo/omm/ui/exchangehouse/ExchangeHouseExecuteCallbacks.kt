/*
 * Fills in a use case callback holder for the exchange house fields request. Success goes to
 * FieldsResponseHandler, errors go to ErrorCallback, and the call is tagged with the
 * exchangeHouseFields status.
 */
package qa.ooredoo.omm.ui.exchangehouse

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ExchangeHouseExecuteCallbacks(
    private val viewModel: ExchangeHouseViewModel
) : (UseCaseCallbacks) -> Unit {

    override fun invoke(newCall: UseCaseCallbacks) {
        newCall.apply {
            onSuccess = FieldsResponseHandler(viewModel)
            onError = ErrorCallback(viewModel)
            executeStatus = ExecuteStatus.exchangeHouseFields
        }
    }
}
