/*
 * Ends loading and stores every PreAuthResponse in preAuthResponse, then shows a red snackbar with
 * the status value and code unless the code is "0" or one of four listed codes.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.PreAuthResponse

class PreAuthResponseHandler(private val this0: SendMoneyInternationalPreAuthViewModel) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        this0.showProgressBar(false, true)
        if (p1 is PreAuthResponse) {
            this0.preAuthResponse.value = p1
            // Example: a reply with code "10410" is stored without a snackbar, while code "500" is
            // stored and also shown as a red snackbar.
            if (p1.status.code != "0" && listOf("10404", "10410", "10411", "14134").contains(p1.status.code).not()) {
                this0.showApiError(ApiErrorModel(p1.status.value, p1.status.code, SnackbarType.RED_BAR))
            }
        }
    }
}
