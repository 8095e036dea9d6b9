/*
 * On an error, hides the view model's progress bar first, then hands the error to its handleError.
 */
package qa.ooredoo.omm.ui.ssm

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class ErrorResponseHandler(private val viewModel: SsmLocationsViewModel) : Lambda<Unit>(1), (ErrorModel) -> Unit {
    override fun invoke(error: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(error)
    }
}
