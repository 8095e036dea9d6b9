package qa.ooredoo.omm.ui.payments

import kotlin.Function1
import qa.ooredoo.omm.data.model.ErrorModel

/**
 * Hides progress and passes the error to the Shahry bill view model's error handler.
 */
class PaymentFailureHandler(
    private val viewModel: ShahryBillPayViewModel,
    private val isProgressBtn: Boolean
) : Function1<Any?, Unit> {
    override fun invoke(param: Any?) {
        // Progress is hidden before the error is handled. The argument must be an ErrorModel or
        // the cast throws.
        viewModel.showProgressBar(false, isProgressBtn)
        viewModel.handleError(param as ErrorModel)
    }
}
