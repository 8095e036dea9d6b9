/*
 * On any CommonResponse, logs out through the view model, then sends the activity's task to the
 * background.
 */
package qa.ooredoo.omm.ui.dashboard

import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.ui.dashboard.viewmodel.DashboardViewModel

class ExitAfterResponseHandler(
    private val viewModel: DashboardViewModel,
    private val mainActivity: MainActivity
) : (CommonResponse) -> Unit {
    override fun invoke(response: CommonResponse) {
        viewModel.logout(mainActivity)
        // With false, Android moves the task only when this activity is the root of its task.
        mainActivity.moveTaskToBack(false)
    }
}
