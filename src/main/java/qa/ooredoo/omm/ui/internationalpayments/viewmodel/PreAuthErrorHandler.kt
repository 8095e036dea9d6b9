/*
 * Error callback that passes the caller's isProgressBtn flag as the second argument of
 * showProgressBar and then forwards the ErrorModel to handleError; PreAuthExecuteBlock builds it
 * with false.
 */
package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

internal class PreAuthErrorHandler(
    private val viewModel: InternationalPaymentsViewModel,
    private val isProgressBtn: Boolean
) : Lambda<Unit>(1), Function1<ErrorModel, Unit> {
    override fun invoke(it: ErrorModel): Unit {
        viewModel.showProgressBar(false, isProgressBtn)
        viewModel.handleError(it)
    }
}
