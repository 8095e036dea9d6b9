/*
 * Handles the transaction-status reply on the review-payment screen. On status "0" it fills the
 * shared buy-offer model with the final figures and, if the view is resumed, opens the
 * confirmation screen. On any other code it hides the progress bar and reports a red-bar API
 * error.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonGetTxnStatusResponse
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel
import app.buyoffer.TransactionHolder

class ReviewPaymentTxnStatusHandler(
    private val viewModel: UrbanPointViewModel,
    private val fragment: UPReviewPaymentFragment
) : (CommonGetTxnStatusResponse) -> Unit {

    override fun invoke(response: CommonGetTxnStatusResponse) {
        if (response.status.code == "0") {
            TransactionHolder.upBuyOfferModel.apply {
                authTxnId     = response.txnId.toString()
                amount        = response.txnAmount?.toFloat() ?: 0f
                payerFee      = response.txnFee?.toFloat() ?: 0f
                // amount and payerFee are assigned just above inside the same apply block, so the
                // total is the sum of the two new values: 10 and 0.5 give 10.5.
                totalAmount   = amount + payerFee
                txnDate       = response.txnDate?.toLong() ?: System.currentTimeMillis()
                shareText     = response.shareText ?: ""
                // Missing optional fields fall back to the current time, an empty share text and
                // "INPROCESS".
                txnStatus     = response.txnStatus ?: "INPROCESS"
            }
            if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                fragment.findNavController()
                    .navigate(R.id.action_UPReviewPaymentFragment_to_UPBuyOfferConfirmationFragment, null)
            }
        } else {
            // Unlike the success path, the error is raised without checking the lifecycle state.
            viewModel.showProgressBar(false, false)
            viewModel.handleApiError(
                ApiErrorModel(
                    message = response.status.value,
                    code    = response.status.code,
                    snackbarType    = SnackbarType.RED_BAR
                )
            )
        }
    }
}
