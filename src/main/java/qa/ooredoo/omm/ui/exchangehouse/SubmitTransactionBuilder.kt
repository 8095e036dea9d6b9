/*
 * Fills in a UseCaseCallbacks for the recipient-submission request and tags its status as
 * submitRecipient. Success goes to a RecipientLookupCallback built from the ViewModel, recipient
 * info, FX amount, piType, fragment transaction and baseActivity string, all fixed at
 * construction. Errors go to ExchangeHouseErrorHandler2 on the same ViewModel.
 */
package qa.ooredoo.omm.ui.exchangehouse

import androidx.fragment.app.FragmentTransaction
import qa.ooredoo.omm.domain.base.UseCaseCallbacks
import qa.ooredoo.omm.ui.sendmoneyinternational.CapturedRecipientInfo

class SubmitTransactionBuilder(
    private val viewModel: ExchangeHouseViewModel2,
    private val recipientInfo: CapturedRecipientInfo,
    private val fxAmount: String,
    private val piType: String,
    private val fragmentTransaction: FragmentTransaction,
    private val baseActivity: String
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Throws ClassCastException if the argument is not a UseCaseCallbacks.
        val callbacks = p1 as UseCaseCallbacks
        val viewModelRef = viewModel
        val info = recipientInfo
        val amount = fxAmount
        val type = piType
        val transaction = fragmentTransaction
        val activity = baseActivity
        // The callback keeps the fragment transaction, so it is used whenever the request
        // succeeds, not when this builder runs.
        callbacks.onSuccess = RecipientLookupCallback(viewModelRef, info, amount, type, transaction, activity)
        callbacks.onError = ExchangeHouseErrorHandler2(viewModelRef)
        callbacks.executeStatus = ExecuteStatus.submitRecipient
    }
}
