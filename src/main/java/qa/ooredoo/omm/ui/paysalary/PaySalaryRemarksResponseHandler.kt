/*
 * Reacts to the remarks step's server reply, but only while the fragment's view is resumed. Code
 * "0" stores the login number from shared preferences in the session data and opens the OTP step.
 * Code "10426" flags a login redirect and launches MainActivity. Any other code is shown as a
 * red-bar error.
 */
package qa.ooredoo.omm.ui.paysalary

import androidx.lifecycle.Lifecycle
import app.model2.PaySalarySessionHolder
import app.response.ResponseUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.ui.dashboard.MainActivity
import app.util.CommonUtils

class PaySalaryRemarksResponseHandler(
    private val fragment: PaySalaryRemarksFragment,
    private val viewModel: PaySalaryViewModel
) : (CommonResponse) -> Unit {

    override fun invoke(response: CommonResponse) {
        // A reply that arrives while the view is not RESUMED is ignored by this handler, with no
        // retry here.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            when (response.status.code) {
                "0" -> {
                    // The !! makes a missing "g_loginMsisdn" value throw rather than store null.
                    PaySalarySessionHolder.paySalaryData.loginMsisdn =
                        viewModel.sharedPref.getString("g_loginMsisdn")!!
                    (fragment.activity as PaySalaryActivity).replaceFragment(PaySalaryOtpFragment())
                }
                "10426" -> {
                    val activity = fragment.requireActivity()
                    // The flag is set before the launch, so it is already true when MainActivity
                    // starts.
                    CommonUtils.isLoginRedirect = true
                    ResponseUtils.launchActivity(activity, MainActivity::class.java)
                }
                else -> {
                    // The status value serves as the error message, with the status code passed
                    // alongside it.
                    viewModel.handleApiError(
                        ApiErrorModel(
                            response.status.value, response.status.code, SnackbarType.RED_BAR
                        )
                    )
                }
            }
        }
    }
}
