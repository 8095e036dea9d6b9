package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.ErrorModel

/**
 * Passes an emitted [ErrorModel] to the view model's error handling.
 */
internal class ErrorModelHandler6(
    private val viewModel: SendMoneyInternationalViewModel3
) : (ErrorModel) -> Unit {

    override fun invoke(it: ErrorModel) {

        // The error is passed on unchanged, with no filtering here.
        run {  viewModel.handleError(it) }

    }
}
