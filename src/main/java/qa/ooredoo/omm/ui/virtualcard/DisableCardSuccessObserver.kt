/*
 * Runs when a disable-card call returns. It marks the fragment's card as stopped and asks the view
 * model to show a green snackbar with the formatted `vc_disabled` message.
 */
package qa.ooredoo.omm.ui.virtualcard

import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.EnableVirtualCardResponse
import qa.ooredoo.omm.ui.virtualcard.viewmodel.VirtualCardViewModel
import app.util.CommonUtils

class DisableCardSuccessObserver(private val fragment: VirtualCardWalletFragment) :
    Function1<EnableVirtualCardResponse, Unit> {
    override fun invoke(enableVirtualCardResponse: EnableVirtualCardResponse) {
        // The response body is not inspected, and the status change is only local.
        fragment.card.cardStatus = "STOPPED"
        with(fragment.viewModel as VirtualCardViewModel) {
            // The masked card number fills the format string.
            handleUiError(
                UiErrorModel(
                    String.format(
                        fragment.getString(R.string.vc_disabled),
                        CommonUtils.maskedCardNumber
                    ), SnackbarType.GREEN_BAR
                )
            )
        }
    }
}
