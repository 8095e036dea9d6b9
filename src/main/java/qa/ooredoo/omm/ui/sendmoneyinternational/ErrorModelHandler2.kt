/*
 * Casts the input to ErrorModel, hides the progress bar, then hands the error to the view model;
 * input of any other type throws ClassCastException.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class ErrorModelHandler2(
    private val viewModel: SendMoneyViewModel2
) : Function1<Any, Unit>, Lambda<Unit>(1) {
    override fun invoke(value: Any) {
        (value as ErrorModel).run {
            viewModel.showProgressBar(false, false)
            viewModel.handleError(this)
        }
    }
}
