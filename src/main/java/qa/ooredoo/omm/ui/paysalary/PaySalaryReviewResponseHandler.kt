/*
 * Handles the pay-salary review response, acting only while the fragment's view is resumed. Code
 * "0" moves the hosting PaySalaryActivity on to the OTP screen. Code "10426" sets the redirect
 * flag and opens MainActivity. Any other code goes to the view model as a red snackbar error.
 */
package qa.ooredoo.omm.ui.paysalary

import androidx.lifecycle.Lifecycle
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.ui.dashboard.MainActivity
import qa.ooredoo.omm.ui.ekyc.AppState
import app.response.ResponseUtils

class PaySalaryReviewResponseHandler(
    private val paySalaryReviewFragment: PaySalaryReviewFragment,
    private val paySalaryViewModel: PaySalaryViewModel
) : Lambda<kotlin.Unit>(1), Function1<CommonResponse, kotlin.Unit> {
    override fun invoke(response: CommonResponse): kotlin.Unit {
        // Responses that arrive while the view is not resumed are dropped, so nothing navigates
        // from a paused screen.
        if (paySalaryReviewFragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED
        ) {

            // Code "0" casts the host to PaySalaryActivity, which throws if the fragment sits
            // elsewhere.
            when (response.status.code) {
                "0" -> {
                    (paySalaryReviewFragment.activity as PaySalaryActivity).replaceFragment(
                        PaySalaryOtpFragment()
                    )
                }

                "10426" -> {
                    val activity = paySalaryReviewFragment.requireActivity()
                    AppState.redirectedToMain = true
                    ResponseUtils.launchActivity(
                        activity,
                        MainActivity::class.java
                    )
                }
                else -> {
                    // Passes the status value and code on unchanged, marked as a red-bar snackbar.
                    paySalaryViewModel.handleApiError(
                        ApiErrorModel(
                            response.status.value, response.status.code,
                            SnackbarType.RED_BAR
                        )
                    )
                }
            }
        }
        return kotlin.Unit

    }
}
