/*
 * Fills in a UseCaseCallbacks for the recipient-details request: success goes to
 * ExchangeHousePreAuthHandler and errors to ShowRecipientErrorHandler, and the status is tagged
 * recipientDetails.
 */
package qa.ooredoo.omm.ui.exchangehouse

import qa.ooredoo.omm.domain.base.UseCaseCallbacks
import qa.ooredoo.omm.ui.sendmoneyinternational.CapturedRecipientInfo

class RecipientDetailsRequestBuilder(
    private val viewModel: ExchangeHouseViewModel3,
    private val piType: String,
    private val additionalData: CapturedRecipientInfo
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val callbacks = it as UseCaseCallbacks
        // piType and additionalData are the values fixed when this builder was constructed.
        callbacks.onSuccess = ExchangeHousePreAuthHandler(viewModel, piType, additionalData)
        callbacks.onError = ShowRecipientErrorHandler(viewModel)
        callbacks.executeStatus = ExecuteStatus.recipientDetails
    }
}
