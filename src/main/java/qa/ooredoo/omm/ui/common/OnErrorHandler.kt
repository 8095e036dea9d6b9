/*
 * Error callback: the result must be an ErrorModel for the cast to pass, after which the progress
 * bar is hidden and the error goes to handleError.
 */
package qa.ooredoo.omm.ui.common

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class OnErrorHandler(
    private val viewModel: CommonViewModel3,
) : Lambda<Unit>(1), Function1<Any, Unit> {

    override fun invoke(output: Any) {
        output as ErrorModel
        viewModel.showProgressBar(false, true)
        viewModel.handleError(output)
    }
}
