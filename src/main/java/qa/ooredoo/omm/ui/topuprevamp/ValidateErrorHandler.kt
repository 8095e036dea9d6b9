/*
 * Error callback for TopUpRevampViewModel requests: it casts the failure to ErrorModel, which
 * throws for any other type, hides the progress bar and passes the error to handleError.
 */
package qa.ooredoo.omm.ui.topuprevamp

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class ValidateErrorHandler(private val viewModel: TopUpRevampViewModel): Lambda<Unit>(1), (Any) -> Unit  {
    override fun invoke(throwable: Any) {
        val errorModel = throwable as ErrorModel
        viewModel.showProgressBar(false, false)
        viewModel.handleError(errorModel)
        return Unit
    }
}
