/*
 * Handles the transaction-status reply after OTP entry. On status code "0", it fills the shared
 * TransactionHolder buy-offer model and opens the confirmation screen if the view is resumed. Any
 * other code hides the progress bar and reports a red snackbar error in any lifecycle state.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

import androidx.lifecycle.Lifecycle
import app.buyoffer.TransactionHolder
import androidx.navigation.fragment.NavHostFragment
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonGetTxnStatusResponse
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel

class TxnStatusResponseHandler(
    private val fragment: UPOtpFragment,
    private val viewModel: UrbanPointViewModel
) : Function1<CommonGetTxnStatusResponse, Unit> {

    override fun invoke(result: CommonGetTxnStatusResponse) {
        if (result.status.code == "0") {
            with(TransactionHolder.upBuyOfferModel) {
                authTxnId = result.txnId.toString()
                amount = result.txnAmount?.toFloat() ?: 0f
                payerFee = result.txnFee?.toFloat() ?: 0f
                // The total is computed, not read from the reply. For example, amount 25.0 plus
                // fee 1.5 gives 26.5.
                totalAmount = amount.plus(payerFee)
                // A missing date falls back to the current time, and a missing status falls back
                // to INPROCESS.
                txnDate = result.txnDate?.toLong() ?: System.currentTimeMillis()
                shareText = result.shareText ?: ""
                txnStatus = result.txnStatus ?: "INPROCESS"
            }

            val lifecycleState = fragment.viewLifecycleOwner.lifecycle.currentState
            if (lifecycleState == Lifecycle.State.RESUMED) {
                NavHostFragment.findNavController(fragment)
                    .navigate(
                        R.id.action_UPOtpFragment_to_UPBuyOfferConfirmationFragment,
                        null
                    )
            }
        } else {
            viewModel.showProgressBar(false, false)
            viewModel.handleApiError(ApiErrorModel(result.status.value, result.status.code, SnackbarType.RED_BAR))
        }
    }
}
