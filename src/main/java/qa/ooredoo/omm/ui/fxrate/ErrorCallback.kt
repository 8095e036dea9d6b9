/*
 * Hides the progress indicator without its second flag, then passes the received error model
 * unchanged to the view model's handleError.
 */
package qa.ooredoo.omm.ui.fxrate

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

internal class ErrorCallback(
    private val viewModel: FxRateViewModel
) : Lambda<Unit>(1), (ErrorModel) -> Unit {
    override fun invoke(p1: ErrorModel): Unit {
        viewModel.showProgressBar(false, false)
        val errormodel = p1

        viewModel.handleError(errormodel)
    }
}
