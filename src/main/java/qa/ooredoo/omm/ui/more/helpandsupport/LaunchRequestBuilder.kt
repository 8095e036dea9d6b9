/*
 * Fills a UseCaseCallbacks for the launch request: LaunchResponseHandler on success,
 * LaunchErrorHandler on error, and the shared no-op IGNORE_SECOND on cancel.
 */
package qa.ooredoo.omm.ui.more.helpandsupport

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class LaunchRequestBuilder(
    private val viewModel: HelpAndSupportViewModel,
) : (UseCaseCallbacks) -> Unit {

    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = LaunchResponseHandler(viewModel)
        callbacks.onError = LaunchErrorHandler(viewModel)
        callbacks.onCancel = CancellationIgnorer.IGNORE_SECOND
    }
}
