/*
 * Reports an ErrorModel through the given view model: hides the progress bar first, then passes
 * the error to handleError.
 */
package qa.ooredoo.omm.ui.login

import qa.ooredoo.omm.ui.base.BaseViewModel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class ErrorDisplayHandler(
    private val viewModel: BaseViewModel
) : Lambda<Unit>(1), (ErrorModel) -> Unit {
    override fun invoke(error: ErrorModel) {
        viewModel.showProgressBar(false, true)
        viewModel.handleError(error)
    }
}
