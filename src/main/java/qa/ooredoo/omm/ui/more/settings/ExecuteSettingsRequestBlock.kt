/*
 * Fills UseCaseCallbacks for a settings request. Success is handled by a StateObserver built on
 * the view model. Errors reset the progress bar with showProgressBar(false, false) before
 * handleError runs, and cancel does nothing.
 */
package qa.ooredoo.omm.ui.more.settings

import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ExecuteSettingsRequestBlock(val viewModel: SettingsViewModel) :
    Function1<UseCaseCallbacks, Unit> {
    override fun invoke(callbacks: UseCaseCallbacks) {
        val requestBlock = StateObserver(viewModel)
        callbacks.onSuccess = requestBlock
        callbacks.onError = {
            viewModel.showProgressBar(false, false)
            viewModel.handleError(it)
        }
        callbacks.onCancel = {}
    }
}
