/*
 * Sets up the callbacks for the bank-list call: success goes to BankListSuccessCallback, errors to
 * an alert dialog, and the cancellation kind is FIRST.
 */
package qa.ooredoo.omm.ui.localtransfer

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class BankListRequest(private val viewModel: SelectBankViewModel) : (UseCaseCallbacks) -> Unit {

    override fun invoke(req: UseCaseCallbacks) {
        req.onSuccess = BankListSuccessCallback(viewModel)
        req.onError = AlertDialogCallback(viewModel)
        req.kind = CancellationCallback.FIRST
    }
}
