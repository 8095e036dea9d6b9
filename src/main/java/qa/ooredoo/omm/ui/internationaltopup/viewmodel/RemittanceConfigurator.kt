/*
 * Callbacks for the remittance request: success goes to RemittanceResponseHandler, errors hide the
 * progress bar and report through ShowErrorHandler, and cancel is VARIANT_11.
 */
package qa.ooredoo.omm.ui.internationaltopup.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class RemittanceConfigurator(private val viewModel: InternationalTopUpViewModel) :
    Lambda<Unit>(1), (UseCaseCallbacks) -> Unit {
    override fun invoke(it: UseCaseCallbacks) {
        it.onSuccess = RemittanceResponseHandler(viewModel)
        it.onError = ShowErrorHandler(viewModel)
        it.onCancel = CancellationHandler.VARIANT_11
    }
}
