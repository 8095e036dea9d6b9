/*
 * Handles the OTP generation reply. Status 10426 sends the user to MainActivity, any other
 * non-zero status shows an error under the OTP field, and status "0" changes nothing here.
 */
package qa.ooredoo.omm.ui.valtetec

import app.response.hasStatusCode
import app.response.launchActivity
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.ui.dashboard.MainActivity
import app.util.CommonUtils

class ValteTecOtpResponseAction(private val fragment: ValteTecOTPFragment) : Lambda<Any>(1), Function1<Any, Any> {
    override fun invoke(o: Any): Any {
        val it = o as CommonResponse
        if (it.hasStatusCode("10426")) {
            val activity = fragment.requireActivity()
            // The flag is set before launchActivity so that it is already in place when the new
            // activity starts.
            CommonUtils.isSessionExpired = true
            activity.launchActivity(
                MainActivity::class.java
            )
        } else if (!it.hasStatusCode("0")) {
            CommonUtils.isOtpError = true
            fragment.binding.otpLayout.error = CommonUtils.getErrorMessage(
                fragment.requireContext(),
                it.status.code,
                it.status.value
            )
            fragment.binding.otpInput.postInvalidate()
        }
        // The delayed task follows every outcome, and because isVisible implies the fragment is
        // added, requireActivity cannot throw here.
        if (fragment.isVisible) {
            CommonUtils.scheduleDelayedTask(fragment.requireActivity())
        }
        return Unit
    }
}
