/*
 * Fills a UseCaseCallbacks for the help topics request: CategoryRetryHandler on success,
 * HelpTopicsErrorHandler on error, and the shared no-op IGNORE_FIRST on cancel.
 */
package qa.ooredoo.omm.ui.more.helpandsupport

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class HelpTopicsRequestBuilder(
    private val viewModel: HelpAndSupportViewModel,
) : (UseCaseCallbacks) -> Unit {

    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = CategoryRetryHandler(viewModel)
        callbacks.onError = HelpTopicsErrorHandler(viewModel)
        callbacks.onCancel = CancellationIgnorer.IGNORE_FIRST
    }
}
