/*
 * Builds the voucher review response callback, which branches on the CommonResponse status code.
 * Code "0" opens the OTP screen with the fragment's voucher data, but only while the view is
 * resumed. "10426" sets the shared reset flag and launches MainActivity. Any other code is shown
 * as a red-bar API error with the response's message and code.
 */
package qa.ooredoo.omm.ui.cashout

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.response.ResponseUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.ui.dashboard.MainActivity
import app.util.CommonUtils

fun VoucherResponseHandler(
    fragment: VoucherReviewFragment,
    cashOutViewModel: CashOutViewModel
): (Any?) -> Unit {
    return {
        val response = (it as CommonResponse)
        when(response.status.code) {
            "0" -> {
                // A success that arrives while the view is not resumed opens nothing, and nothing
                // retries it later.
                if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    (fragment.activity as CashOutIntermediaryActivity).showFragment(
                        CashOutOTPFragment()
                            .apply {
                                arguments = Bundle().apply {
                                    putParcelable(
                                        "voucherData",
                                        fragment.voucherData
                                    )
                                }
                            })

                }
            }
            // Flag a reset and return to the dashboard
            "10426" -> {
                val activity = fragment.requireActivity()
                // Set before launching, so it is already true when the new activity starts.
                CommonUtils.shouldReset = true
                ResponseUtils.launchActivity(activity, MainActivity::class.java)
            }
            else -> {
                cashOutViewModel.handleApiError(
                    ApiErrorModel(
                        response.status.value,
                        response.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
