/*
 * Error callback that hides the view model's progress bar first, then passes the ErrorModel to its
 * handleError.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.ErrorModel

class PaymentErrorHandler(
    private val viewModel: SendMoneyInternationalViewModel,
) : Function1<ErrorModel, Unit> {
        override fun invoke(it: ErrorModel) {
            viewModel.showProgressBar(false, false)
            viewModel.handleError(it)
        }
    }
