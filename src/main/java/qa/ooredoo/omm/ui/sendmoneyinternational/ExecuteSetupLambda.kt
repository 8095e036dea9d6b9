/*
 * Fills a UseCaseCallbacks for the send-money fields request, sending success to
 * SendMoneyFieldsResponseHandler, errors to SubmitErrorHandler and cancellation to
 * DefaultErrorHandler.SEND_MONEY_FIELDS.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ExecuteSetupLambda(private val viewModel: SendMoneyInternationalViewModel) : Lambda<Unit>(1), Function1<UseCaseCallbacks, Unit> {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = SendMoneyFieldsResponseHandler(this.viewModel)
        callbacks.onError = SubmitErrorHandler(this.viewModel)
        callbacks.onCancel = DefaultErrorHandler.SEND_MONEY_FIELDS
    }
}
