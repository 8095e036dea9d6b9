package qa.ooredoo.omm.ui.login

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class ErrorDisplayHandler(
    private val viewModel: LoginStepViewModel
) : Lambda<Unit>(1), (ErrorModel) -> Unit {
    override fun invoke(error: ErrorModel) {
        // The progress bar is hidden before the error is handled.
        viewModel.showProgressBar(show = false, isCache = true)
        viewModel.handleError(error)
    }
}
