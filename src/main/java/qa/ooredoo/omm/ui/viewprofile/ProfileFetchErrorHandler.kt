/*
 * Handles a failed profile request by hiding the progress bar first and then passing the
 * ErrorModel to the view model's handleError.
 */
package qa.ooredoo.omm.ui.viewprofile

import kotlin.jvm.internal.Lambda
import kotlin.Function1
import qa.ooredoo.omm.data.model.ErrorModel

class ProfileFetchErrorHandler(
    private val viewModel: ProfileViewModel
) : Lambda<Unit>(1), Function1<ErrorModel, Unit> {

    override fun invoke(error: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(error)
    }
}
