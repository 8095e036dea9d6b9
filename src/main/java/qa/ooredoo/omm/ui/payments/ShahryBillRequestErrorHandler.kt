/*
 * Error callback for the Shahry bill request: it hides the progress indicator in the style given
 * by isProgressBtn, then passes the cast error model to the view model.
 */
package qa.ooredoo.omm.ui.payments

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class ShahryBillRequestErrorHandler(
    private val viewModel: PaymentViewModel2,
    private val isProgressBtn: Boolean,
) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(it: Any) {
        viewModel.showProgressBar(false, isProgressBtn)
        viewModel.handleError(it as ErrorModel)
    }
}
