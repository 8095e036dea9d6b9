/*
 * Error callback for the recipient details request, identical in effect to RecipientErrorCallback:
 * hides the progress bar, then calls handleError.
 */
package qa.ooredoo.omm.ui.recipientmanagement.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class RecipientErrorHandler(private val viewModel: RecipientManagementViewModel) :
    Lambda<Unit>(1),
    (ErrorModel) -> Unit {
    override fun invoke(throwable: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(throwable)
    }
}
