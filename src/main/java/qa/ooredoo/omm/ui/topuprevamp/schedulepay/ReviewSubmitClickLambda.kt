/*
 * On the review submit tap, sends a click event through requestOtp and then replaces the screen
 * with the OTP step.
 */
package qa.ooredoo.omm.ui.topuprevamp.schedulepay

import kotlin.jvm.internal.Lambda

class ReviewSubmitClickLambda(
    private val fragment: SchedulePayReviewFragment
) : Lambda<Unit>(0),
    Function0<Unit> {

    override fun invoke() {
        // requestOtp only passes these values to topUpUseCase.sendEvent with the selected
        // language. The code itself is requested by the LOCALGENERATEOTP call in
        // SchedulePayOtpInitLambda.
        if (fragment.request.billerId == "HALA_TOPUP") {
            (fragment.viewModel as SchedulePayViewModel).requestOtp(
                "click",
                "btn_topup_review_click",
                fragment.getAnalyticsKey("HALA_SET_AUTO_PAY")
            )
        } else {
            (fragment.viewModel as SchedulePayViewModel).requestOtp(
                "click",
                "btn_topup_review_click",
                fragment.getAnalyticsKey("HALA_SET_AUTO_PAY")
            )
        }

        (fragment.activity as SchedulePayActivity).replaceFragment(SchedulePayOtpFragment())
    }
}
