/*
 * Sets up the callbacks for an update-beneficiary call. It passes isProgressButton to both
 * handlers so they hide the indicator that was shown, and sets cancellation kind FOURTH.
 */
package qa.ooredoo.omm.ui.localtransfer

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class UpdateBeneficiaryRequest(
    private val viewModel: LocalTransferViewModel,
    private val isProgressButton: Boolean
) : (UseCaseCallbacks) -> Unit {
    override fun invoke(req: UseCaseCallbacks) {
        req.onSuccess = UpdateBeneficiarySuccessCallback(viewModel, isProgressButton)
        req.onError = UpdateBeneficiaryErrorCallback(viewModel, isProgressButton)
        req.kind = CancellationCallback.FOURTH
    }
}
