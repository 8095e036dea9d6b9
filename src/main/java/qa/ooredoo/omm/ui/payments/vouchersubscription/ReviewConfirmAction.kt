/*
 * Click handler for the review confirm button. It logs an analytics event keyed by the voucher
 * type, then opens the OTP screen when the request needs an OTP; otherwise it verifies straight
 * away with an empty OTP.
 */
package qa.ooredoo.omm.ui.payments.vouchersubscription

import kotlin.jvm.internal.Lambda

internal class ReviewConfirmAction(private val fragment: StarzPlayVoucherReviewFragment):
    Lambda<Unit>(0), Function0<Unit>{
    override fun invoke(): Unit {
        fragment.viewModel.logClickEvent("click", "btn_payments_review_click", fragment.getAnalyticsKey(fragment.request.voucherType))
        if (fragment.request.otpRequired) {
            (fragment.activity as VoucherSubscriptionActivity).showFragment(StarzPlayVoucherOtpFragment())
        } else {
            fragment.viewModel.verifyVoucherOtp(
                fragment.request!!.txnId,
                fragment.request!!.voucherAmount,
                "",
                false
            )
        }
        return Unit
    }
}
