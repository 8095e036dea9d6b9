package qa.ooredoo.omm.ui.more.enrollbiometric

import qa.ooredoo.omm.data.model.responsemodel.Status
import qa.ooredoo.omm.ui.registration.RegistrationDoneActivity
import app.util.AnalyticsEvent
import app.util.CommonUtils
import app.util.FeedbackHelper

/**
 * Handles a successful enrollment status. In the login flow it logs analytics
 * and navigates based on credential status (REG_MINI_WALLET flow vs normal flow);
 * otherwise it sets the fingerprint status and closes the screen.
 */
class EnrollCompletionHandler(
    private val fragment: EnrollOTPFragment
) : (Status) -> Unit {
    override operator fun invoke(result: Status) {
        // Any status other than "0" is ignored here, with no navigation and no finish.
        if (result.code == "0") {
            if (fragment.isLoginFlow) {
                // Login flow: log analytics and navigate
                FeedbackHelper.logAnalyticsEvent(AnalyticsEvent.LOGIN_FINGERPRINT_ENABLED)

                // This is a plain string comparison. Any other credentialStatus, including null,
                // takes the normal login path.
                if (fragment.credentialStatus == "REG_MINI_WALLET") {
                    // Mini wallet flow: go to registration done screen
                    val activity = fragment.requireActivity()
                    val statusCode = fragment.credentialStatus
                    val intent = android.content.Intent(
                        activity, RegistrationDoneActivity::class.java
                    )
                    // The same credential status is forwarded so the next screen receives
                    // "REG_MINI_WALLET".
                    intent.putExtra("credentialStatus", statusCode)
                    activity.startActivity(intent)
                    // Finishing here stops Back from returning to the OTP screen.
                    activity.finish()
                } else {
                    // Normal login flow: navigate via valtetec check or dashboard
                    fragment.viewModel.navigateAfterEnroll(fragment.requireActivity())
                }
            } else {
                // Otherwise: set fingerprint status and close
                CommonUtils.enrollResult = "yes"
                // Outside the login flow, the screen closes right after fingerprint is marked as
                // enabled.
                fragment.requireActivity().finish()
            }
        }
    }
}
