/*
 * Applies the transaction status response on the OTP screen. On code "0" it copies every
 * transaction field into the shared paymentState, using fallbacks for missing values, and
 * navigates to confirmation if the view is resumed. Any other code hides the progress bar and
 * shows a red-bar API error.
 */
package qa.ooredoo.omm.ui.karwascanandpay.fragment

import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonGetTxnStatusResponse
import qa.ooredoo.omm.ui.karwascanandpay.viewmodel.KarwaQRViewModel

class TxnStatusResponseHandler(
    private val fragment: KarwaQROtpFragment,
    private val viewModel: KarwaQRViewModel,
) : (CommonGetTxnStatusResponse) -> Unit {
    override fun invoke(txnStatusRes: CommonGetTxnStatusResponse) {
        when {
            txnStatusRes.status.code == "0" -> {
                viewModel.paymentState.run {
                    txnId = txnStatusRes.txnId.toString()
                    // A missing amount or fee becomes 0.0, so total never fails on a null value.
                    amount = txnStatusRes.txnAmount?.toFloat() ?: 0.0f
                    fee = txnStatusRes.txnFee?.toFloat() ?: 0.0f
                    // total is derived from the parsed amount and fee rather than from a response
                    // field, for example 20.0 + 1.0 gives 21.0.
                    total = amount + fee
                    txnDate = txnStatusRes.txnDate?.toLong() ?: System.currentTimeMillis()
                    shareText = txnStatusRes.shareText ?: ""
                    // When the response has no status, it defaults to "Inprocess".
                    txnStatus = txnStatusRes.txnStatus ?: "Inprocess"
                    tripId = txnStatusRes.tripId ?: ""
                }
                // Navigation is skipped when the view is not resumed, although paymentState has
                // already been updated.
                if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_karwaQROtpFragment_to_karwaQRConfirmationFragment)
                }
            }

            else -> {
                // In this handler the progress bar is hidden only on the error path. On success it
                // stays shown across the navigation.
                viewModel.showProgressBar(false, true)
                viewModel.handleApiError(
                    ApiErrorModel(txnStatusRes.status.value, txnStatusRes.status.code, SnackbarType.RED_BAR)
                )
            }
        }
    }
}
