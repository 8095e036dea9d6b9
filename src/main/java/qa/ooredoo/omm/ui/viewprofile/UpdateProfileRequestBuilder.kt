/*
 * Fills a UseCaseCallbacks object with the success, error and cancel handlers for the request,
 * binding the success and error handlers to the same view model.
 */
package qa.ooredoo.omm.ui.viewprofile

import kotlin.jvm.internal.Lambda
import kotlin.Function1
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class UpdateProfileRequestBuilder(
    private val viewModel: ProfileViewModel
) : Lambda<Unit>(1), Function1<UseCaseCallbacks, Unit> {

    override fun invoke(callbacks: UseCaseCallbacks) {
        @Suppress("UNCHECKED_CAST")
        val typedCallbacks = callbacks
        typedCallbacks.onSuccess = WalletInfoResponseHandler(viewModel)
        typedCallbacks.onError = ProfileFetchErrorHandler(viewModel)
        typedCallbacks.onCancel = CancellationHandler
    }
}
