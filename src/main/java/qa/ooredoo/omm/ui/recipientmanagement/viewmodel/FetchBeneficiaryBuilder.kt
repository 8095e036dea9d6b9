/*
 * Wires the beneficiary details callbacks: success publishes the response, errors hide the
 * progress bar and reach handleError, and cancellation is ignored.
 */
package qa.ooredoo.omm.ui.recipientmanagement.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class FetchBeneficiaryBuilder(private val viewModel: RecipientManagementViewModel) :
    Lambda<Unit>(1), (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = BeneficiaryDetailsSuccess(viewModel)
        callbacks.onError = RecipientErrorCallback(viewModel)
        callbacks.onCancel = CancellationHandler.ignoreCancellation
    }
}
