/*
 * Handles the confirm tap on the review screen. It logs a click, then takes one of three paths:
 * request an add-worker OTP for the session's worker number, create a registered worker, or add an
 * unregistered one.
 */
package qa.ooredoo.omm.ui.paysalary

import app.util.OtpType
import app.model2.PaySalarySessionHolder

internal class ReviewConfirmClickHandler(
    private val fragment: PaySalaryReviewFragment
) : Function0<Unit> {
    override fun invoke() {
        (fragment.viewModel as PaySalaryViewModel).logEvent(
            "click",
            "btn_paysalary_review_cnfrm_click",
            fragment.getAnalyticsKey("")
        )
        // The preference is checked first, so a required OTP takes precedence over the
        // registration check. A missing otpDwRegnRequired key counts as false.
        when {
            (fragment.viewModel as PaySalaryViewModel).sharedPref.preferences
                .getBoolean("otpDwRegnRequired", false) -> {
                (fragment.viewModel as PaySalaryViewModel).generateOtp(
                    OtpType.OTP_TYPE_ADD_DW.value,
                    PaySalarySessionHolder.paySalaryData.dwMsisdn
                )
            }

            fragment.paySalaryData.isRegisteredDw -> {
                (fragment.viewModel as PaySalaryViewModel).createDomesticWorker("", false)
            }

            else -> {
                (fragment.viewModel as PaySalaryViewModel).addUnregisteredDw("", false)
            }
        }
    }
}
