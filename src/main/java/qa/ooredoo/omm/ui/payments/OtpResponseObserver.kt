/*
 * Handles the response to the OTP submission shown by DPSEnterOtpFragment, but only while that
 * fragment's view is resumed. Code "0" updates the submit button state with false, and code
 * "10426" restarts the main screen with the dashboard flag set. Every other code becomes a red-bar
 * API error.
 */
package qa.ooredoo.omm.ui.payments

import androidx.lifecycle.Lifecycle
import app.response.ResponseUtils
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import app.navigation.Screens
import app.util.CommonUtils
import app.util.CommonUtils.updateSubmitButtonState

class OtpResponseObserver(val fragment:DPSEnterOtpFragment, val viewModel: PaymentViewModel2) : Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // A value that is not a CommonResponse throws ClassCastException.
        val commonResponse: CommonResponse = p1 as CommonResponse
        // Responses that arrive when the view is not resumed are dropped without any effect.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            if(commonResponse.status.code == "0") {
                fragment.binding.btnSubmitOtp.updateSubmitButtonState(false)
            } else if(commonResponse.status.code == "10426") {
                val activity = fragment.requireActivity()
                // The flag is set before the main screen is started, so it is already in place
                // when that screen reads it.
                CommonUtils.navigateToDashboard = true
                activity.startActivity(Screens.intent(activity, Screens.MAIN))
            }else{
                // Passes the server's status value and code through unchanged.
                viewModel.handleApiError(
                    ApiErrorModel(
                        commonResponse.status.value,
                        commonResponse.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            }


        }

        return Unit
    }
}
