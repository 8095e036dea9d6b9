/*
 * On a successful profile response, copies stored login and wallet details from shared preferences
 * into the view model's LiveData and refreshes profile state. It then hides the save menu item and
 * schedules the dashboard task to run two seconds later on a timer thread.
 */
package qa.ooredoo.omm.ui.viewprofile

import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Lambda
import androidx.lifecycle.MutableLiveData
import kotlin.Function1
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CustomerProfileResponse
import qa.ooredoo.omm.ui.dashboard.DashboardTimerTask

class ProfileFetchSuccessHandler(
    private val viewModel: ProfileViewModel,
    private val activity: ViewProfileActivity
) : Lambda<Unit>(1), Function1<CustomerProfileResponse, Unit> {

    override fun invoke(response: CustomerProfileResponse) {
        // Only status code "0" is handled; any other code leaves the screen untouched.
        if (response.status.code == "0") {
            viewModel.salaryRangeLiveData.setValue(
                viewModel.sharedPref.getString("email") ?: ""
            )

            viewModel.msisdnLiveData.setValue(
                viewModel.sharedPref.preferences.getString("g_loginMsisdn", "")
            )

            viewModel.idNumberLiveData.setValue(
                viewModel.sharedPref.preferences.getString("idNumber", "") ?: ""
            )

            viewModel.refreshProfileState()

            // When the walletType preference is missing or null, the value falls back to
            // "Non-Payroll", both as the getString default and through the elvis operator.
            viewModel.walletTypeLiveData.setValue(
                viewModel.sharedPref.preferences.getString("walletType", "Non-Payroll") ?: "Non-Payroll"
            )

            activity.menu?.let { it.findItem(R.id.txt_save).isVisible = false }
            // Runs the dashboard task after a two-second delay
            val timer = Timer()
            val dashboardTask = DashboardTimerTask(2, activity)
            timer.schedule(object : TimerTask() {
                override fun run() {
                    try {
                        dashboardTask.run()
                    } finally {
                        // Cancelling in finally ends the one-shot timer thread even if the
                        // dashboard task throws.
                        timer.cancel()
                    }
                }
            }, 2000)
            viewModel.showProgressBar(false, false)
        }
    }
}
