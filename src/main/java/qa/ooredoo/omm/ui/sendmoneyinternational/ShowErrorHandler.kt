/*
 * Error callback for ExchangeHouseViewModel: hides the progress bar, then shows the argument, cast
 * to ErrorModel.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class ShowErrorHandler(
    private val viewModel: ExchangeHouseViewModel
) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        viewModel.showProgressBar(false, false)
        viewModel.showError(p1 as ErrorModel)
    }
}
