/*
 * Success callback for a referral accept or reject call. The CommonUtils reset comes before the
 * status check, so it runs even when the server reports a failure. When the code is "0", a green
 * snackbar with the accept text is shown if status is "accept", and a red one with the reject text
 * is shown for any other status. For any other code, it hides the progress bar and reports the
 * server status as a red-bar API error.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import app.response.hasStatusCode
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import app.util.CommonUtils

class ReferralStatusHandler(
    private val status: String, private val owner: DashboardViewModel3
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        p1.let {
            // A payload that is not a CommonResponse is ignored, so the pending referral fields
            // stay as they were.
            when (it) {
                is CommonResponse -> {
                    // The server has answered, so the pending referral is cleared.
                    CommonUtils.isReferralPending = false
                    CommonUtils.pendingReferralCode = ""
                    CommonUtils.pendingReferralName = ""
                    if (it.hasStatusCode("0")) {
                        run {
                            // The match is exact, so for example "Accept" or "reject" both show
                            // the reject text on a red bar.
                            if (status == "accept") {
                                owner.handleUiError(
                                    UiErrorModel(
                                        owner.application.getString(R.string.txt_reffer_accept),
                                        SnackbarType.GREEN_BAR
                                    )
                                )
                            } else
                                owner.handleUiError(
                                    UiErrorModel(
                                        owner.application.getString(R.string.txt_reffer_reject),
                                        SnackbarType.RED_BAR
                                    )
                                )
                        }
                    } else {
                        owner.showProgressBar(false, false)
                        owner.handleApiError(
                            ApiErrorModel(
                                it.status.value, it.status.code, SnackbarType.RED_BAR
                            )
                        )
                    }
                }
            }
        }
    }

}
