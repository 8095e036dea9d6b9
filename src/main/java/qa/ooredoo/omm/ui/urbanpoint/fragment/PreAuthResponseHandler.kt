/*
 * Handles the pre-authorisation reply for an offer purchase. On status code "0", it copies the
 * transaction figures into the shared TransactionHolder buy-offer model and opens the
 * review-payment screen. On any other code, it reports the status as a red snackbar. Both actions
 * happen only while the fragment's view is resumed.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

import androidx.lifecycle.Lifecycle
import app.buyoffer.TransactionHolder
import androidx.navigation.fragment.NavHostFragment
import app.response.ResponseUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel

class PreAuthResponseHandler(
    private val fragment: UPBuyOfferDetailFragment,
    private val viewModel: UrbanPointViewModel
) : Function1<TransactionPreAuthNAuthResponse, Unit> {

    override fun invoke(result: TransactionPreAuthNAuthResponse) {
        if (ResponseUtils.hasStatusCode(result, "0")) {
            // If the transaction is null, the model keeps its previous values, but navigation
            // still proceeds.
            result.transaction?.let { transaction ->
                TransactionHolder.upBuyOfferModel.apply {
                    // A missing system id falls back to "0".
                    preAuthTxnId = transaction.systemId ?: "0"
                    // Amount and total are divided by 100; for example, 2500 becomes 25.0.
                    // payerFee is copied without scaling.
                    amount = (transaction.amount ?: 0.0f) / 100
                    payerFee = transaction.payerFee?.toFloat() ?: 0.0f
                    totalAmount = (transaction.totalTxnAmnt ?: 0.0f) / 100
                    otpRequiredForTxn = transaction.otpRequiredForTxn ?: false
                }
            }
            // A reply that arrives while the view is not resumed updates the model but does not
            // navigate.
            val lifecycleState = fragment.viewLifecycleOwner.lifecycle.currentState
            if (lifecycleState == Lifecycle.State.RESUMED) {
                NavHostFragment.findNavController(fragment)
                    .navigate(
                        R.id.action_UPBuyOfferDetailFragment_to_UPReviewPaymentFragment,
                        null
                    )
            }
        } else {
            val lifecycleState = fragment.viewLifecycleOwner.lifecycle.currentState
            if (lifecycleState == Lifecycle.State.RESUMED) {
                viewModel.handleApiError(
                    ApiErrorModel(
                        result.status.value,
                        result.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
