/*
 * An error callback that takes an ErrorModel, hides the view model's progress bar, then passes the
 * error to handleError.
 */
package qa.ooredoo.omm.ui.base

import qa.ooredoo.omm.data.model.ErrorModel

class ErrorHandler2(private val viewModel: BaseViewModel): (Any?) -> Any?{
    override fun invoke(p1: Any?): Any?{
        val m = p1 as ErrorModel
        viewModel.showProgressBar(false, false)
        viewModel.handleError(m)
        return Unit
    }

}
