/*
 * Casts the argument to UseCaseCallbacks and fills it in place: success goes to PendingListHandler
 * and errors to ValteTecErrorLambda, both bound to the view model, and executionMode does nothing.
 */
package qa.ooredoo.omm.ui.valtetec

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/** Sets the success and error callbacks of a [ValteTecViewModel] request. */
class ValteTecExecuteLambda(
    private val viewModel: ValteTecViewModel
) : (Any) -> Unit {
    override fun invoke(useCaseCallbacks: Any) {
        val useCaseCallbacks = useCaseCallbacks as UseCaseCallbacks
        useCaseCallbacks.apply {
            onSuccess = PendingListHandler(viewModel)
            onError = ValteTecErrorLambda(viewModel)
            executionMode = {}
        }
    }
}
