package qa.ooredoo.omm.ui.paysalary

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Observer invokable: Configures UseCaseCallbacks.
 *
 * Sets up success handler (PaySalaryResultObserver),
 * error handler (PaySalaryErrorHandler3),
 * and cancel handler (PaySalaryCancelHandler.submitCancel).
 */
internal class PaySalaryLoadConfigurer(
    private val viewModel: PaySalaryViewModel,
) : Lambda<Unit>(1), (UseCaseCallbacks) -> Unit {

    /**
     * Progress is hidden with isProgBtn false. Cancellation uses submitCancel, which behaves like
     * every other shared cancel handler.
     */
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.apply {
            onSuccess = PaySalaryResultObserver(viewModel)
            onError = PaySalaryErrorHandler3(viewModel)
            onCancel = PaySalaryCancelHandler.submitCancel
        }
    }
}
