/*
 * Casts the error to ErrorModel (other types throw), hides the progress bar and hands the error to
 * handleError.
 */
package qa.ooredoo.omm.ui.login

import qa.ooredoo.omm.data.model.ErrorModel

class PinErrorHandler(private val viewModel: BiometricEnrollViewModel) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        val errorModel = it as ErrorModel
        viewModel.showProgressBar(false, true)
        viewModel.handleError(errorModel)
    }
}
