/*
 * Wires the Hala min/max request's callbacks: HalaTopUpMinMaxCallback on success,
 * ShahryHalaErrorCallback on error, and RequestType on cancellation.
 */
package qa.ooredoo.omm.ui.topuprevamp

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class HalaMinMaxRequestSetup(val viewModel: TopUpRevampViewModel) : (Any) -> Unit {
    override operator fun invoke(f: Any) {
        with(f as UseCaseCallbacks) {
            onSuccess = HalaTopUpMinMaxCallback(viewModel)
            onError = ShahryHalaErrorCallback(viewModel)
            onCancel = RequestType
        }
    }
}
