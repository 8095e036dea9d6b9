/*
 * Handles the response to a card replacement request only while the review fragment's view is
 * resumed. A status code of "0" sets the wallet activity's pendingText to "success" and shows a
 * new WalletFragment. Any other code goes to the view model as a red-bar API error, carrying the
 * status value and code.
 */
package qa.ooredoo.omm.ui.wallet

import androidx.lifecycle.Lifecycle
import app.response.ResponseUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.ui.wallet.viewmodel.WalletViewModel

class CardReplacementResponseHandler(
    private val fragment: WalletCardReplacementReviewFragment,
    private val viewModel: WalletViewModel
) : Function1<CommonResponse, Unit> {
    override fun invoke(commonResponse: CommonResponse) {
        // Responses that arrive while the view is not resumed are dropped, so no fragment change
        // or error is started off screen.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            if (ResponseUtils.hasStatusCode(commonResponse, "0")) {
                (fragment.activity as WalletActivity).pendingText = "success"
                (fragment.activity as WalletActivity).showFragment(WalletFragment())
            } else {
                viewModel.handleApiError(
                    ApiErrorModel(
                        commonResponse.status.value, commonResponse.status.code, SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
