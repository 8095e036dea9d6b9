/*
 * Sets up the callbacks for a generic call whose CommonResponse is published through commonResult,
 * with cancellation kind THIRD.
 */
package qa.ooredoo.omm.ui.localtransfer

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class CommonApiRequest(private val viewModel: LocalTransferViewModel) :
    (UseCaseCallbacks) -> Unit {

    override fun invoke(req: UseCaseCallbacks) {
        req.onSuccess = CommonResponseSuccessCallback(viewModel)
        req.onError = CommonResponseErrorCallback(viewModel)
        req.kind = CancellationCallback.THIRD
    }
}
