/*
 * Error callback that hides the progress bar before handing the ErrorModel to the view model's
 * handleError.
 */
package qa.ooredoo.omm.ui.recipientmanagement.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class RecipientErrorCallback(private val viewModel: RecipientManagementViewModel) :
    Lambda<Unit>(1), (ErrorModel) -> Unit {
    override fun invoke(throwable: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(throwable)
    }
}
