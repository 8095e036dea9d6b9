package qa.ooredoo.omm.ui.viewprofile

import java.util.Timer
import kotlin.jvm.internal.Lambda
import androidx.lifecycle.MutableLiveData
import kotlin.Function1
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CustomerProfileResponse
import qa.ooredoo.omm.ui.dashboard.DashboardTimerTask

/**
 * Applies a fetched profile to the view model and screen. A status code other than "0" runs none
 * of these steps, so the progress bar is left as it was.
 */
class ProfileFetchSuccessHandler(
    private val viewModel: ProfileViewModel,
    private val activity: ViewProfileActivity
) : Lambda<Unit>(1), Function1<CustomerProfileResponse, Unit> {

    override fun invoke(response: CustomerProfileResponse) {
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

            viewModel.walletTypeLiveData.setValue(
                viewModel.sharedPref.preferences.getString("walletType", "") ?: "Non-Payroll"
            )

            // Hides the save action. Does nothing if the options menu has not been created yet.
            activity.menu?.let { it.findItem(R.id.txt_save).isVisible = false }
            // Runs the dashboard task after a two-second delay
            Timer().schedule(DashboardTimerTask(2, activity), 2000)
            viewModel.showProgressBar(false, false)
        }
    }
}
