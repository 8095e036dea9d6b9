/*
 * Handles a failed request on LoginViewModel by hiding the progress bar and then passing the error
 * to handleError.
 */
package qa.ooredoo.omm.ui.login

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class LoginFailureHandler(private val viewModel: LoginViewModel) : Lambda<Unit>(1), (ErrorModel) -> Unit {
    override fun invoke(error: ErrorModel) {
        viewModel.showProgressBar(false, true)

        viewModel.handleError(error)
    }
}
