/*
 * Error callback that hides the progress bar first and then hands the ErrorModel to the view
 * model's handleError.
 */
package qa.ooredoo.omm.ui.payments.vouchersubscription

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

internal class ErrorResponseHandler(private val viewModel: VoucherSubscriptionViewModel):
    Lambda<Unit>(1), Function1<ErrorModel, Unit>{
    override fun invoke(model: ErrorModel): Unit {
        viewModel.showProgressBar(false, true)
        viewModel.handleError(model)
        return Unit
    }
}
