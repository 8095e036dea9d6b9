/*
 * Runs when the user continues from the review-payment screen: it records a click event, then goes
 * to the OTP screen when the pre-authorized transaction needs an OTP, or else starts the purchase
 * at once with an empty OTP and false.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

import androidx.navigation.fragment.findNavController
import qa.ooredoo.omm.R
import app.buyoffer.TransactionHolder

class ReviewPaymentContinueAction(
    private val fragment: UPReviewPaymentFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.trackAction("click", "btn_urban_points_review_click", fragment.getAnalyticsKey(""))

        if (TransactionHolder.upBuyOfferModel.otpRequiredForTxn){
            fragment.findNavController().navigate(R.id.action_UPReviewPaymentFragment_to_UPOtpFragment, null)
        }else{
            fragment.viewModel.purchaseWithOtp("", false)
        }
    }
}
