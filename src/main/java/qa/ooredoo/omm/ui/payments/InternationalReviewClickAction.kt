/*
 * Handles the review button on the international review screen: it logs the click, then either
 * requests an OTP when the transaction needs one or authorizes the bill at once with an empty OTP.
 */
package qa.ooredoo.omm.ui.payments

import kotlin.jvm.internal.Lambda

class InternationalReviewClickAction(
    private val fragment: InternationalReviewFragment,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.logEvent(
            "click",
            "btn_payments_review_click",
            fragment.getAnalyticsKey("")
        )
        // The early return means no authorization is sent in the same click when an OTP is
        // required.
        if (fragment.paymentData.isOtpRequiredForTxn) {
            fragment.viewModel.requestOtp(fragment.paymentData.billAmount, fragment.paymentData.txnId, false)
            return
        }
        val txnId = fragment.paymentData.txnId
        fragment.viewModel.authorizeShahryBill(
            "",
            txnId ?: "",
            fragment.paymentData.productType,
            fragment.paymentData
        )
    }
}
