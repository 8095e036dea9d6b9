/*
 * Error callback like ErrorHandler, except the caller picks the second progress bar argument
 * through isOtpScreen. The value must be an ErrorModel.
 */
package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import kotlin.Function1
import qa.ooredoo.omm.data.model.ErrorModel

class ScreenErrorHandler(
    private val viewModel: InternationalPaymentsViewModel,
    private val isOtpScreen: Boolean
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val model = p1 as ErrorModel
        viewModel.showProgressBar(false, isOtpScreen)
        viewModel.handleError(model)
    }

}
