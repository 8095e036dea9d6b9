/*
 * Wires the common request's callbacks: success and error go to the CommonResponse handlers, and
 * cancellation goes to RequestType, which ignores it.
 */
package qa.ooredoo.omm.ui.topuprevamp

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class CommonResponseRequestSetup(val viewModel: TopUpRevampViewModel) : (Any) -> Unit {
    override operator fun invoke(f: Any) {
        with(f as UseCaseCallbacks) {
            onSuccess = CommonResponseCallback(viewModel)
            onError = CommonResponseErrorCallback(viewModel)
            onCancel = RequestType
        }
    }
}
