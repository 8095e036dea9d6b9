/*
 * Handles the server reply to the review screen's card action. Code "0" moves on to the OTP
 * screen. Code 10426 sets the restart flag and relaunches MainActivity. Every other code becomes a
 * red-bar API error.
 */
package qa.ooredoo.omm.ui.virtualcard

import androidx.lifecycle.Lifecycle
import app.response.ResponseUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.ui.dashboard.MainActivity
import qa.ooredoo.omm.ui.virtualcard.viewmodel.VirtualCardViewModel
import app.util.CommonUtils

class ReviewCardActionResponseHandler(
    private val fragment: VirtualCardReviewFragment,
    private val viewModel: VirtualCardViewModel
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val it = p1 as CommonResponse
        // Only a resumed view acts on the reply. A stopped or destroyed fragment ignores it, which
        // avoids fragment transactions after the view is gone.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            when (it.status.code) {
                "0" -> {
                    (fragment.activity as VirtualCardActivity).replaceFragment(VirtualCardOtpFragment())
                }

                "10426" -> {
                    // Set the flag before launching MainActivity, so the relaunch is handled as a
                    // restart.
                    CommonUtils.restartRequired = true
                    ResponseUtils.launchActivity(
                        fragment.requireActivity(),
                        MainActivity::class.java
                    )
                }

                else -> viewModel.handleApiError(
                    ApiErrorModel(
                        it.status.value, it.status.code, SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
