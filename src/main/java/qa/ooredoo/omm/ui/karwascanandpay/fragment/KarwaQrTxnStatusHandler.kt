/*
 * Turns a transaction status reply into the view model's payment state and moves the review screen
 * on to confirmation. On status code "0" each state field is filled, with defaults for missing
 * values, and navigation happens only if the review view is resumed. Any other code hides the
 * progress bar and shows the error as a red snackbar.
 */
package qa.ooredoo.omm.ui.karwascanandpay.fragment

import androidx.lifecycle.Lifecycle
import qa.ooredoo.omm.R.id
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonGetTxnStatusResponse
import qa.ooredoo.omm.ui.karwascanandpay.viewmodel.KarwaQRViewModel
import androidx.navigation.fragment.NavHostFragment

class KarwaQrTxnStatusHandler(
    private val viewModel: KarwaQRViewModel,
    private val reviewFragment: KarwaQRReviewFragment
) : Function1<CommonGetTxnStatusResponse, Unit> {

    override fun invoke(response: CommonGetTxnStatusResponse) {
        if (response.status.code == "0") {
            viewModel.paymentState.apply {
                txnId = response.txnId.toString()
                amount = response.txnAmount?.toFloat() ?: 0f
                fee = response.txnFee?.toFloat() ?: 0f
                // The total is summed here rather than read from the reply: an amount of 10 and a
                // fee of 0.5 give 10.5, and a missing fee gives 10.
                totalAmount = amount + fee
                txnDate = response.txnDate?.toLong() ?: System.currentTimeMillis()
                shareText = response.shareText ?: ""
                txnStatus = response.txnStatus ?: "INPROCESS"
                tripId = response.tripId ?: ""
            }

            if (reviewFragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                NavHostFragment.findNavController(reviewFragment)
                    .navigate(id.action_karwaQRReviewFragment_to_karwaQRConfirmationFragment, null)
            }
        } else {
            viewModel.showProgressBar(false, false)
            viewModel.handleApiError(
                ApiErrorModel(
                    response.status.value,
                    response.status.code,
                    SnackbarType.RED_BAR
                )
            )
        }
    }
}
