/*
 * Fills a UseCaseCallbacks for a recipient-details request, routing success to
 * RecipientDetailsResponseHandler with the view model and channel id, errors to SendErrorHandler
 * and cancellation to the shared DefaultErrorHandler.RECIPIENT_DETAILS instance.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ChannelExecuteLambda(private val viewModel: SendMoneyViewModel, private val channelId: String) : Lambda<Unit>(1), Function1<UseCaseCallbacks, Unit> {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = RecipientDetailsResponseHandler(this.viewModel, this.channelId)
        callbacks.onError = SendErrorHandler(this.viewModel)
        callbacks.onCancel = DefaultErrorHandler.RECIPIENT_DETAILS
    }
}
