/*
 * Fills a UseCaseCallbacks for the category request with success and error handlers tied to one
 * view model, plus the shared no-op IGNORE_THIRD for cancellation.
 */
package qa.ooredoo.omm.ui.more.helpandsupport

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class CategoryRequestBuilder(
    private val viewModel: HelpAndSupportViewModel,
) : (UseCaseCallbacks) -> Unit {

    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = CategoryResponseHandler(viewModel)
        callbacks.onError = CategoryErrorHandler(viewModel)
        callbacks.onCancel = CancellationIgnorer.IGNORE_THIRD
    }
}
