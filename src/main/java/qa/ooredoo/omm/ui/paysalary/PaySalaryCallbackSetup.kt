package qa.ooredoo.omm.ui.paysalary

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Wires the success, error and cancel handlers of a use-case execution to the view model.
 */
class PaySalaryCallbackSetup(private val viewModel: PaySalaryViewModel) : Lambda<Any?>(1), Function1<Any, Any?> {

    override operator fun invoke(o: Any): Any? {
        // Throws ClassCastException if the argument is not UseCaseCallbacks.
        val callbacks = o as UseCaseCallbacks
        callbacks.onSuccess = ValidateSubscriptionResponseHandler(viewModel)
        callbacks.onError = ValidateSubscriptionErrorHandler(viewModel)
        // Cancel uses one shared handler that is not bound to this view model.
        callbacks.onCancel = PaySalaryCancelHandler.dismissCancel
        return Unit
    }
}
