/*
 * Sets up the callbacks for an add-beneficiary call: a success handler that keeps the captured
 * recipient, an error handler, and cancellation kind SECOND.
 */
package qa.ooredoo.omm.ui.localtransfer

import qa.ooredoo.omm.domain.base.UseCaseCallbacks
import qa.ooredoo.omm.ui.sendmoneyinternational.CapturedRecipientInfo

class AddBeneficiaryRequest(
    private val viewModel: LocalTransferViewModel,
    private val recipientInfo: CapturedRecipientInfo
) : (UseCaseCallbacks) -> Unit {
    override fun invoke(req: UseCaseCallbacks) {

        req.onSuccess = AddBeneficiarySuccessCallback(viewModel, recipientInfo)
        req.onError = AddBeneficiaryErrorCallback(viewModel)
        req.kind = CancellationCallback.SECOND
    }
}
