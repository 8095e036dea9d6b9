/*
 * Reacts to an enable-card response while the fragment's view is resumed. Status code "0" sets the
 * shared wallet action to 3 and asks the hosting activity to refresh the card state. Any other
 * code goes to the view model as a red-bar API error carrying the status value and code.
 */
package qa.ooredoo.omm.ui.virtualcard

import androidx.lifecycle.Lifecycle
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.EnableVirtualCardResponse
import qa.ooredoo.omm.ui.virtualcard.viewmodel.VirtualCardViewModel
import app.util.CommonUtils

class EnableCardResponseObserver(
    private val fragment: VirtualCardWalletFragment,
    private val viewModel: VirtualCardViewModel
) : Function1<EnableVirtualCardResponse, Unit> {
    override fun invoke(enableVirtualCardsResponse: EnableVirtualCardResponse) {
        // Responses delivered outside the resumed state are ignored.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            if (enableVirtualCardsResponse.status.code == "0") {
                CommonUtils.walletAction = 3
                (fragment.activity as VirtualCardActivity).refreshCardState()
            } else {
                viewModel.handleApiError(
                    ApiErrorModel(
                        enableVirtualCardsResponse.status.value,
                        enableVirtualCardsResponse.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
