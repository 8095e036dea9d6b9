package qa.ooredoo.omm.ui.paysalary

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Configures [UseCaseCallbacks] for a PaySalary request.
 * Both the success and the error handler receive [viewModel] and [isProgBtn].
 */
internal class PaySalaryRequestInitializer2(
    private val viewModel: PaySalaryViewModel,
    private val isProgBtn: Boolean
) : Lambda<Unit>(1), (UseCaseCallbacks) -> Unit {

    /**
     * New success and error handlers are built on each call and share viewModel and isProgBtn.
     * Cancel uses the shared no-op defaultCancel.
     */
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.apply {
            onSuccess = PaySalaryResponseHandler2(viewModel, isProgBtn)
            onError = PaySalaryErrorCallback(viewModel, isProgBtn)
            onCancel = PaySalaryCancelHandler.defaultCancel
        }
    }
}
