/*
 * Error callback that hides the progress bar before handing the error to the view model's
 * handleError.
 */
package qa.ooredoo.omm.ui.more.invitefriends

import qa.ooredoo.omm.data.model.ErrorModel

class ViewModelErrorHandler(private val viewModel: InviteFriendsViewModel) :
    (ErrorModel) -> Unit {
    override fun invoke(error: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(error)
    }
}
