/*
 * Error callback for the pre-auth view model: it stops the progress indicator, then hands the
 * error to the view model's own handling.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.ErrorModel

class DetailErrorHandler(
    private val viewModel: SendMoneyInternationalPreAuthViewModel,
) : Function1<ErrorModel, Unit> {
        override fun invoke(it: ErrorModel) {
            viewModel.showProgressBar(false, true)
            viewModel.handleError(it)
        }
    }
