/*
 * Error callback whose progress-bar call depends on isTerminate: false gives
 * showProgressBar(false, true), and true gives showProgressBar(false, false). In both cases the
 * error then goes to handleError.
 */
package qa.ooredoo.omm.ui.virtualcard.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class TerminateErrorHandler(private val viewModel: VirtualCardViewModel,
    private val isTerminate: Boolean
) : Lambda<Unit>(1), (ErrorModel) -> Unit
{
    override fun invoke(error: ErrorModel)
    {
        if (!isTerminate) viewModel.showProgressBar(false, true)
        else viewModel.showProgressBar(false, false)
        viewModel.handleError(error)
    }
}
