/*
 * Click action for a bank field that has no banks: it asks the view model to show a dark snackbar
 * saying banks are unavailable.
 */
package qa.ooredoo.omm.ui.exchangehouse

import kotlin.Function0
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel

class BanksUnavailableAction(private val fragment: OtherExchangeHouseRecipientInformationFragment): Lambda<Any>(0), Function0<Any> {
    /**
     * The cast to ExchangeHouseViewModel throws if the fragment holds a view model of another
     * type.
     */
    override fun invoke(): Any {
        (fragment.viewModel as ExchangeHouseViewModel).handleUiError(
            UiErrorModel(
                fragment.requireContext().getString(R.string.banks_unavailable),
                SnackbarType.DARK_BAR,
            )
        )
        return Unit
    }
}
