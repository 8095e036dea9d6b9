/*
 * Click action for the review screen's submit button. It logs an analytics event, then either
 * opens the OTP screen or asks the view model to authorize the stored transaction.
 */
package qa.ooredoo.omm.ui.internationaltopup.fragment

import androidx.navigation.fragment.NavHostFragment
import qa.ooredoo.omm.R
import app.topup.TopUpStateHolder
import app.util.CommonUtils

/**
 * Handle review submit click: authorize directly or continue to OTP
 */
class ReviewSubmitClick(private val reviewFragment: InternationalTopUpReviewFragment) :
    () -> Unit {

    override fun invoke() {
        TopUpStateHolder.ituModel.apply {
            // The analytics key comes from the current top-up type in the shared model.
            reviewFragment.viewModel.trackEvent(
                "click", "btn_international_topup_review_click",
                reviewFragment.getAnalyticsKey(internationalTopUpType)
            )
            // OTP is used when the pre-auth response required it, or whenever calendar flow was
            // set by ConfirmationCalendarNavigation.
            if (otpRequiredForTxn || CommonUtils.isCalendarFlow) {
                NavHostFragment.findNavController(reviewFragment)
                    .navigate(R.id.action_internationalTopUpReviewFragment_to_internationalTopUpOtpFragment, null)
            } else {
                // Direct authorization uses the txnId stored by EnterMobileNumberPreAuthObserver,
                // with an empty string and false for the remaining arguments.
                reviewFragment.viewModel.authorizeTransaction(
                    txnId,
                    productType,
                    "",
                    false
                )
            }
        }
    }
}
