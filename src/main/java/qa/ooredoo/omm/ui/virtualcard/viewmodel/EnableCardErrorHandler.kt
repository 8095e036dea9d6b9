/*
 * Error callback that first calls showProgressBar(false, false), then hands the ErrorModel
 * unchanged to the view model's handleError.
 */
package qa.ooredoo.omm.ui.virtualcard.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class EnableCardErrorHandler(private val viewModel: VirtualCardViewModel) : Lambda<Unit>(1), (ErrorModel) -> Unit {
    override fun invoke(it: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(it)
    }
}
