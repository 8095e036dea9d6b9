/*
 * Handles the OTP response on the card replacement review screen, acting only while the view is
 * resumed. Status "0" clears the activity's otpPending flag and opens the withdrawal OTP fragment.
 * Status "10426" sets a dashboard flag and launches MainActivity. Any other code goes to the view
 * model as a red-bar API error.
 */
package qa.ooredoo.omm.ui.wallet

import androidx.lifecycle.Lifecycle
import app.response.ResponseUtils
import app.util.CommonUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.ui.dashboard.MainActivity
import qa.ooredoo.omm.ui.wallet.viewmodel.WalletViewModel

class CardReplacementReviewResponseHandler(
    private val fragment: WalletCardReplacementReviewFragment,
    private val viewModel: WalletViewModel
) : Function1<CommonResponse, Unit> {
    override fun invoke(response: CommonResponse) {
        // A response delivered while the view is not resumed is ignored, so no fragment
        // transaction or activity launch happens then.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            val statusCode: String = response.status.code
            val okCode = "0"
            // Clearing otpPending changes handleBackPress: back on the OTP fragment then pops the
            // back stack instead of closing WalletActivity.
            if (statusCode == okCode) {
                ((fragment.activity) as WalletActivity).otpPending = false
                ((fragment.activity) as WalletActivity).showFragment(WalletWithdrawalOtpFragment())
            }  else if (statusCode == "10426") {
                val hostActivity = fragment.requireActivity()
                CommonUtils.navigateToDashboard = true
                ResponseUtils.launchActivity(hostActivity, MainActivity::class.java)
            }  else {
                // The status value and code are wrapped unchanged, so the error shown depends on
                // what the server returned.
                viewModel.handleApiError(ApiErrorModel(response.status.value, response.status.code, SnackbarType.RED_BAR))
            }
        }
    }
}
