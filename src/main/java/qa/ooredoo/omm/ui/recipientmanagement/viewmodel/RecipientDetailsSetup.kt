/*
 * Wires the recipient details callbacks, handing the chosen recipient and piType to the success
 * handler that builds the transfer data; errors hide the progress bar and reach handleError, and
 * cancellation does nothing.
 */
package qa.ooredoo.omm.ui.recipientmanagement.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.RecipientInfo
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class RecipientDetailsSetup(
    private val viewModel: RecipientManagementViewModel,
    private val recipientInfo: RecipientInfo,
    private val piType: String
) : Lambda<Unit>(1), (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = RecipientDetailsHandler(viewModel, recipientInfo, piType)
        callbacks.onError = RecipientErrorHandler(viewModel)
        callbacks.onCancel = CancellationHandler.ignoreCancellationAlt
    }
}
