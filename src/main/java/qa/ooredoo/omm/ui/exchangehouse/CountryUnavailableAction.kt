/*
 * Shows a dark snackbar with the country-unavailable string when invoked. It wraps that text in a
 * UiErrorModel and passes it to the fragment's view model, cast to ExchangeHouseViewModel.
 */
package qa.ooredoo.omm.ui.exchangehouse

import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel

class CountryUnavailableAction(
    private val fragment: OtherExchangeHouseRecipientInformationFragment
) : () -> Unit {
    override fun invoke() {
        (this.fragment.viewModel as ExchangeHouseViewModel).handleUiError(
            UiErrorModel(
                this.fragment.getString(R.string.country_unavailable),
                SnackbarType.DARK_BAR
            )
        )
    }
}
