/*
 * Confirm action on the Karwa review screen: logs a click event, then either asks for an OTP or
 * confirms the payment at once.
 */
package qa.ooredoo.omm.ui.payments

import kotlin.jvm.internal.Lambda

internal class KarwaReviewClickAction(private val fragment: KarwaReviewFragment) :
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        fragment.viewModel.logEvent(
            "click", "btn_payments_review_click", fragment.getAnalyticsKey(
                ""
            )
        )
        // When no OTP is needed, an empty string goes into the first argument of
        // confirmBillPayment.
        if (fragment.paymentData.isOtpRequiredForTxn) {
            fragment.viewModel.generateOtp(false)
        } else {
            fragment.viewModel.confirmBillPayment(
                "",
                fragment.requireActivity(),
                fragment.paymentData,
                false
            )
        }
    }
}
