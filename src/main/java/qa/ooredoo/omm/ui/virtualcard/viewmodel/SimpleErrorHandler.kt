/*
 * Error callback that calls showProgressBar(false, false) first, then forwards the ErrorModel
 * unchanged to the view model's handleError.
 */
package qa.ooredoo.omm.ui.virtualcard.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class SimpleErrorHandler(private val viewModel: VirtualCardViewModel) : Lambda<Unit>(1),
    (ErrorModel) -> Unit {
    override fun invoke(it: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(it)
    }
}
