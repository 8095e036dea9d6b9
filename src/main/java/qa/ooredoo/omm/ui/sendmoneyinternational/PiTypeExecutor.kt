/*
 * Fills a UseCaseCallbacks so success goes to PreAuthResultLambda with the view model, PI type and
 * captured recipient info, errors to ShowErrorHandlerR3, and cancellation to CASE_18.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class PiTypeExecutor(
    private val viewModel: SendMoneyViewModel3,
    private val piType: String,
    private val additionalData: CapturedRecipientInfo,
) : Lambda<Unit>(1), (UseCaseCallbacks) -> Unit {
    override fun invoke(p1: UseCaseCallbacks) {
        p1.onSuccess = PreAuthResultLambda( viewModel, piType,  additionalData)
        p1.onError = ShowErrorHandlerR3( viewModel)
        p1.onCancel = CancellationCallback.CASE_18
    }
}
