/*
 * Handles a pre-auth transaction result. It hides progress, then on status "0" publishes the
 * response to preAuthState and saves the transaction's systemId in shared preferences under
 * "systemId". Any other status becomes a red-snackbar API error.
 */
package qa.ooredoo.omm.ui.giftvouchers.viewmodel

import app.response.ResponseUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse

class PreAuthSuccessHandler(
    private val viewModel: GiftVouchersViewModel,
    private val isProgressBtn: Boolean
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        viewModel.showProgressBar(false, isProgressBtn)
        (it as? TransactionPreAuthNAuthResponse)?.let {
            // Status code "0" marks a successful response
            if (ResponseUtils.hasStatusCode(it, "0")) {
                viewModel.preAuthState.setValue(it)
                // This runs after preAuthState is set, so active observers receive the response
                // before systemId is stored.
                viewModel.sharedPref.setString("systemId",it.transaction?.systemId!!)
            } else viewModel.handleApiError(
                ApiErrorModel(
                    it.status.value,
                    it.status.code,
                    snackbarType = SnackbarType.RED_BAR
                )
            )
        }
    }
}
