/*
 * Error callback that turns off the progress bar before passing the ErrorModel to handleError; it
 * changes no LiveData list.
 */
package qa.ooredoo.omm.ui.internationaltopup.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class HideLoadingErrorHandler(private val viewModel: InternationalTopUpViewModel) :
    Lambda<Unit>(1), (ErrorModel) -> Unit {
    override fun invoke(it: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(it)
    }
}
