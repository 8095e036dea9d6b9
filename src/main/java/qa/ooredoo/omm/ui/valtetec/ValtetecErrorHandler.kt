/*
 * Casts the value to ErrorModel, hides the progress bar, and then passes the error to handleError.
 */
package qa.ooredoo.omm.ui.valtetec

import qa.ooredoo.omm.data.model.ErrorModel

class ValtetecErrorHandler(val viewModel: ValteTecViewModel) : Function1<Any?, kotlin.Unit> {
    override fun invoke(it: Any?) {
        val it = it as ErrorModel
        viewModel.showProgressBar(false, false)
        viewModel.handleError(it)
    }
}
