/*
 * Wires the pre-auth callbacks: success goes to TransactionPreAuthHandler, errors go to
 * ErrorHandlerWithProgressFlag carrying the isProgressBtn given at construction, and cancel goes
 * to VARIANT_8. The flag reaches only the error path.
 */
package qa.ooredoo.omm.ui.internationaltopup.viewmodel

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Builder extension for transaction pre-auth request.
 */
class TransactionPreAuthRequestBuilder(
    private val viewModel: InternationalTopUpViewModel,
    private val isProgressBtn: Boolean,
) : Lambda<Unit>(1), Function1<UseCaseCallbacks, Unit> {
    override fun invoke(p1: UseCaseCallbacks) {
        p1.onSuccess = TransactionPreAuthHandler(viewModel)
        p1.onError = ErrorHandlerWithProgressFlag(viewModel, isProgressBtn)
        p1.onCancel = CancellationHandler.VARIANT_8
    }
}
