/*
 * Handles the status of a request from the OTP screen, acting only while the OTP fragment's view
 * is RESUMED. Code "0" disables the submit button. Code "10426" sets the home-redirect flag and
 * starts the main screen. Any other code is shown as a red-bar API error. Afterwards, whatever the
 * code, a delayed task is scheduled if the fragment is still visible.
 */
package qa.ooredoo.omm.ui.payments

import androidx.lifecycle.Lifecycle
import app.util.CommonUtils
import app.response.ResponseUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import app.navigation.Screens

internal class OtpResponseHandler3(
    private val fragment: ShahryBillPayEnterOtpFragment,
    private val viewModel: ShahryBillPayViewModel,
) : (CommonResponse) -> Unit {
    override fun invoke(response: CommonResponse) {
        if (fragment.viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) return
            when (response.status.code) {
                "0" -> {
                    CommonUtils.setButtonEnabledState(fragment.binding.btnSubmitOtp, false)
                }
                "10426" -> {
                    CommonUtils.shouldRedirectToHome = true
                    fragment.requireActivity().let { it.startActivity(Screens.intent(it, Screens.MAIN)) }
                }
                else -> {
                    viewModel.handleApiError(
                        ApiErrorModel(
                            response.status.value,
                            response.status.code,
                            SnackbarType.RED_BAR
                        )
                    )
                }
            }
        // This check also runs after the redirect branch; isVisible keeps requireActivity, which
        // throws when the fragment is detached, from being reached then.
        if (fragment.isVisible) {
            CommonUtils.scheduleDelayedTask(fragment.requireActivity())
        }
    }
}
