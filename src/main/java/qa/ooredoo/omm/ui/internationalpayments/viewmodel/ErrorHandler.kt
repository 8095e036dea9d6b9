/*
 * Error callback: it casts the value to ErrorModel, hides the progress bar with true as the second
 * argument, then hands the model to handleError.
 */
package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import kotlin.Function1
import qa.ooredoo.omm.data.model.ErrorModel

class ErrorHandler(private val viewModel: InternationalPaymentsViewModel) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val model = p1 as ErrorModel
        viewModel.showProgressBar(false, true)
        viewModel.handleError(model)
    }

}
