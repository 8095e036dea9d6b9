/*
 * Handles a finished virtual card disable: it sets the shared virtualCardStatus to 6, shows a
 * green snackbar naming the last masked card, then refreshes the balance.
 */
package qa.ooredoo.omm.ui.dashboard

import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.EnableVirtualCardResponse
import app.util.CommonUtils

class VirtualCardDisabledCallback(val fragment: HomeFragment) : (EnableVirtualCardResponse) -> Unit {
    override fun invoke(enableVirtualCardResponse: EnableVirtualCardResponse) {
        CommonUtils.virtualCardStatus = 6

        // The response itself is not read, and the message takes CommonUtils.lastCardMask instead.
        fragment.viewModel.handleUiError(UiErrorModel(String.format(fragment.getString(R.string.vc_disabled), CommonUtils.lastCardMask), SnackbarType.GREEN_BAR))
        fragment.refreshBalance()
    }
}
