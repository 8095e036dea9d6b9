/*
 * Error callback for the common request. It clears progress with true as the second argument and
 * lets handleError report the error. It then emits a one-shot Error event to otpCommonLiveData
 * that carries only the message.
 */
package qa.ooredoo.omm.ui.internationaltopup.viewmodel

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

/**
 * Error handler for common operations with a progress button
 */
class ErrorHandlerShowProgress(
    private val viewModel: InternationalTopUpViewModel,
) : Lambda<Unit>(1), Function1<ErrorModel, Unit> {
    override fun invoke(p1: ErrorModel) {
        viewModel.showProgressBar(false, true)
        viewModel.handleError(p1)
        viewModel.otpCommonLiveData.value.value = qa.ooredoo.omm.ui.sendmoneyinternational.Event(qa.ooredoo.omm.data.remote.Resource.Error(p1.message))
    }
}
