/*
 * Handles the pre-authorization reply on the mobile-number screen. On status "0" it stores the
 * returned transaction figures in the shared buy-offer model and, if the view is resumed, moves to
 * the review-payment screen. Otherwise, again only if resumed, it reports the status as a red-bar
 * API error.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import app.response.ResponseUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel
import app.buyoffer.TransactionHolder

class PreAuthResultHandler(
    private val viewModel: UrbanPointViewModel,
    private val fragment: UpMobileNumberFragment
) : (TransactionPreAuthNAuthResponse) -> Unit {

    override fun invoke(resp: TransactionPreAuthNAuthResponse) {
        if (ResponseUtils.hasStatusCode(resp, "0")) {
            val buyOffer = TransactionHolder.upBuyOfferModel
            resp.transaction?.let { txn ->
                buyOffer.preAuthTxnId      = txn.systemId ?: "0"
                // amount and totalTxnAmnt are divided by 100, so 1500 is stored as 15, while
                // payerFee is copied without division; missing values become 0.
                buyOffer.amount            = txn.amount?.div(100) ?: 0f
                buyOffer.payerFee          = txn.payerFee?.toFloat() ?: 0f
                buyOffer.totalAmount       = txn.totalTxnAmnt?.div(100) ?: 0f
                // This flag later decides, in ReviewPaymentContinueAction, whether the OTP screen
                // is shown.
                buyOffer.otpRequiredForTxn = txn.otpRequiredForTxn ?: false
            }
            // The model is updated whatever the lifecycle state, but navigation happens only while
            // the view is resumed.
            if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                fragment.findNavController()
                    .navigate(R.id.action_UpMobileNumberFragment_to_UPReviewPaymentFragment, null)
            }
        } else {
            if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                viewModel.handleApiError(
                    ApiErrorModel(resp.status.value, resp.status.code, SnackbarType.RED_BAR)
                )
            }
        }
    }
}
