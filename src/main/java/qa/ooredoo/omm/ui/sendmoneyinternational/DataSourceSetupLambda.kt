/*
 * Fills a UseCaseCallbacks for a recipient-list request: success goes to
 * RecipientListResponseHandler, errors go to LoadErrorHandler and cancellation goes to
 * DefaultErrorHandler.RECIPIENT_LIST.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class DataSourceSetupLambda(private val viewModel: SendMoneyInternationalViewModel6) : Lambda<Unit>(1), Function1<UseCaseCallbacks, Unit> {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = RecipientListResponseHandler(this.viewModel)
        callbacks.onError = LoadErrorHandler(this.viewModel)
        callbacks.onCancel = DefaultErrorHandler.RECIPIENT_LIST
    }
}
