/*
 * Handles the response of this OTP step in the same way as OtpStepOneHandler. A "0" status closes
 * the keyboard after a short delay. "10426" sets CommonUtils.restartRequired and launches
 * MainActivity. Every other code is shown through the view model's red-bar error handling.
 */
package qa.ooredoo.omm.ui.common

import android.os.Handler
import android.os.Looper
import app.response.launchActivity
import app.util.CommonUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.ui.dashboard.MainActivity

class OtpStepTwoHandler(
    private val fragment: EnterOtpFragment,
    private val viewModel: OtpViewModel
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // A value of another type, or null, makes this cast throw a ClassCastException.
        val it = p1 as CommonResponse
        when (it.status.code) {
            "0" -> {
                // The keyboard close is queued 100 ms ahead on the main thread and skipped if
                // fragment.activity is null.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        fragment.activity?.runOnUiThread { fragment.keyboardCloseByAccessibilityFeature() }
                    }, 100
                )
            }
            "10426" -> {
                val activity = fragment.requireActivity()
                CommonUtils.restartRequired = true
                activity.launchActivity(MainActivity::class.java)

            }
            else -> viewModel.handleApiError(
                ApiErrorModel(it.status.value, it.status.code, SnackbarType.RED_BAR)
            )
        }
    }
}
