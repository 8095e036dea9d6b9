/*
 * Reports that another bank must be chosen by sending a red-bar UiErrorModel to the
 * recipient-information screen's view model.
 */
package qa.ooredoo.omm.ui.exchangehouse

import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel

class ShowErrorAction2(
    private val fragment: OtherExchangeHouseRecipientInformationFragment
) : () -> Unit {
    override fun invoke() {
        // Throws ClassCastException if the screen's view model is of another type.
        val viewModel = fragment.viewModel as ExchangeHouseViewModel
        viewModel.handleUiError(
            UiErrorModel(
                message = "Please select other bank",
                snackbarType = SnackbarType.RED_BAR
            )
        )
    }
}
