/*
 * Handles the confirm tap on the bill review screen. It logs a click analytics event, then
 * requests an OTP when the payment requires one, and otherwise confirms the bill payment directly,
 * passing an empty string.
 */
package qa.ooredoo.omm.ui.payments

class ReviewConfirmClickListener(private val fragment: DPSReviewFragment) : () -> Unit {
    override fun invoke() {
        (fragment.viewModel as PaymentViewModel2).logEvent(
            "click",
            "btn_payments_review_click",
            fragment.getAnalyticsKey("")
        )

        if (fragment.paymentData.isOtpRequiredForTxn) {
            (fragment.viewModel as PaymentViewModel2).generateOtp(false)
        } else {
            (fragment.viewModel as PaymentViewModel2).confirmBillPayment(
                "", fragment.requireActivity(), fragment.paymentData, false
            )
        }

    }
}
