package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.ErrorModel

class ErrorModelHandler3(private val viewModel: SendMoneyViewModel) : (ErrorModel) -> Unit {

    override fun invoke(p: ErrorModel) {
        // The progress bar is hidden and touch re-enabled before handleError runs.
        viewModel.showProgressBar(false, false)
        viewModel.handleError(p)
    }
}
