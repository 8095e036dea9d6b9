/*
 * Fills a UseCaseCallbacks for a bank-list request, with success going to
 * BankListResponseHandler3, errors to ErrorReportHandler and cancellation to
 * CancellationCallback.CASE_21.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.domain.base.UseCaseCallbacks
import kotlin.jvm.internal.Lambda

class SendMoneyExecuteLambda(private val viewModel: SendMoneyInternationalViewModel7) : Lambda<Unit>(1), Function1<UseCaseCallbacks, Unit> {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = BankListResponseHandler3(this.viewModel)
        callbacks.onError = ErrorReportHandler(this.viewModel)
        callbacks.onCancel = CancellationCallback.CASE_21
    }
}
