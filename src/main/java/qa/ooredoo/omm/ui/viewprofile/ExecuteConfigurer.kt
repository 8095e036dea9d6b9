/*
 * Fills a UseCaseCallbacks for the areas request: success goes to AreasResponseHandler, errors to
 * ErrorHandler, cancel to CancellationHandler.
 */
package qa.ooredoo.omm.ui.viewprofile

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

internal class ExecuteConfigurer(private val viewModel: ProfileViewModel) : (UseCaseCallbacks) -> Unit {
    override fun invoke(data: UseCaseCallbacks) {
        data.apply {
            onSuccess = AreasResponseHandler(viewModel)
            onError = ErrorHandler(viewModel)
            onCancel = CancellationHandler
        }
    }
}
