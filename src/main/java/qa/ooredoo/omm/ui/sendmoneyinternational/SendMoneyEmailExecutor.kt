/*
 * Fills a UseCaseCallbacks so success reaches SendEmailResultHandler with the view model, email
 * and activity, and errors reach ShowErrorHandlerNe. Cancellation reaches
 * CancellationHandler.HANDLER_FOUR rather than a CancellationCallback case.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.app.Activity
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class SendMoneyEmailExecutor(
    private val viewModel: SendMoneyViewModel2,
    private val email: String,
    private val activity: Activity
) : Lambda<Unit>(1), (UseCaseCallbacks) -> Unit {
    override fun invoke(p1: UseCaseCallbacks) {
        p1.onSuccess = SendEmailResultHandler(viewModel, email, activity)
        p1.onError = ShowErrorHandlerNe(viewModel)
        p1.onCancel = CancellationHandler.HANDLER_FOUR
    }
}
