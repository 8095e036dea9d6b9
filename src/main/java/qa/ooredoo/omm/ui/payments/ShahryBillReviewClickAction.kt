/*
 * Review button on the Shahry bill review screen: it logs the click, then requests an OTP when the
 * transaction needs one and otherwise submits the payment at once with an empty OTP. Both paths
 * pass false for isProgressBtn.
 */
package qa.ooredoo.omm.ui.payments

import kotlin.jvm.internal.Lambda

class ShahryBillReviewClickAction(
    private val fragment: ShahryBillReviewFragment,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.logEvent(
            "click",
            "btn_payments_review_click",
            fragment.getAnalyticsKey("")
        )
        if (fragment.paymentData.isOtpRequiredForTxn) fragment.viewModel.requestOtp(false) else fragment.viewModel.submitBillPayment(
            "",
            fragment.paymentData,
            false
        )
    }
}
