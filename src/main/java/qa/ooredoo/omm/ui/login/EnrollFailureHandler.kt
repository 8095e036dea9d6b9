/*
 * Handles a failed enrol request by hiding the progress bar and then passing the error to the view
 * model's handleError.
 */
package qa.ooredoo.omm.ui.login

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class EnrollFailureHandler(private val viewModel: LoginSettingsViewModel) : Lambda<Unit>(1), (ErrorModel) -> Unit {
    override fun invoke(error: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(error)
    }
}
