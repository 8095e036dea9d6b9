/*
 * Error callback that casts its argument to ErrorModel, hides the progress bar and lets
 * LoginViewModel handle the error.
 */
package qa.ooredoo.omm.ui.login

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class QidErrorHandler(
    private val viewModel: LoginViewModel,
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val errorModel = it as ErrorModel
        viewModel.run {
            showProgressBar(false, true)
            handleError(errorModel)
        }
    }
}
