package qa.ooredoo.omm.ui.payments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import app.response.ResponseUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import app.navigation.Screens
import app.util.CommonUtils

/**
 * Handles a [CommonResponse] while the fragment's view is resumed.
 *
 * Behaviour by response code:
 *   "0"     → keep the submit button disabled
 *   "10426" → open [MainActivity]
 *   else    → pass the error to [PaymentViewModel2.handleApiError]
 *
 * Afterwards, if the fragment is visible, CommonUtils.scheduleDelayedTask runs on its activity.
 */
class KarwaOtpResponseHandler(
    private val fragment: KarwaCardEnterOtpFragment,
    private val viewModel: PaymentViewModel2
) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        // The cast is unchecked, so any other type throws ClassCastException.
        val response = p1 as CommonResponse

        // Responses that arrive while the view is not resumed are dropped entirely, including the
        // delayed task below. The cast throws if the lifecycle is not a LifecycleRegistry.
        if ((fragment.viewLifecycleOwner.lifecycle as LifecycleRegistry).currentState
            != Lifecycle.State.RESUMED) return

        // The button is disabled for every code. The "0" branch repeats this.
        CommonUtils.setButtonEnabledState(fragment.binding.btnSubmitOtp, false)

        when (response.status.code) {
            "0" -> {
                CommonUtils.setButtonEnabledState(fragment.binding.btnSubmitOtp, false)
            }

            "10426" -> {
                val activity = fragment.requireActivity()
                // The flag is set before MainActivity is opened, so it is already in place when
                // the activity starts.
                CommonUtils.shouldRedirectToHome = true
                activity.startActivity(Screens.intent(activity, Screens.MAIN))
            }

            else -> {
                // Show the error as a red snack-bar via the ViewModel
                viewModel.handleApiError(
                    ApiErrorModel(
                        response.status.value,
                        response.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            }
        }

        // This runs after every handled code, including after the redirect.
        if (fragment.isVisible) {
            CommonUtils.scheduleDelayedTask(fragment.requireActivity())
        }
    }
}
