package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.ErrorModel
import qa.ooredoo.omm.ui.base.BaseViewModel

/**
 * [HandleErrorModelLambda]
 *
 * Passes an error on to the view model's error handling.
 */
class HandleErrorModelLambda(private val viewModel: BaseViewModel) : (ErrorModel) -> Unit {
    override fun invoke(errorModel: ErrorModel) {
        // Adds no handling of its own; progress state is left untouched.
        viewModel.handleError(errorModel)
    }
}
