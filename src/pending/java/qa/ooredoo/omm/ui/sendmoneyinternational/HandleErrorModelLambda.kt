package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.ErrorModel

/**
 * [HandleErrorModelLambda]
 *
 * Passes an error on to the view model's error handling.
 */
class HandleErrorModelLambda(private val viewModel: SendMoneyViewModel3) : (ErrorModel) -> Unit {
    override fun invoke(errorModel: ErrorModel) {
        // Adds no handling of its own; progress state is left untouched.
        viewModel.handleError(errorModel)
    }
}
