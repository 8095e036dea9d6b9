package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.core.content.ContextCompat
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.GetBankListResponse
import app.base.SearchItem

// Lambda that processes bank list API response and populates the bank list
// Clears existing items, adds new bank items from response, and sets up UI
class BankListLoadedHandler2(private val fragment: IRWhoIsRecipientFragmentNew) : Function1<GetBankListResponse, Unit> {
    /**
     * All three lists are emptied first, so an empty or null keyValueList never leaves banks from
     * an earlier load behind.
     */
    override fun invoke(response: GetBankListResponse) {
        // Clear all bank lists before adding new data
        fragment.bankItems.clear()
        // Only bankItems is refilled below. The filtered and selected lists stay empty even on
        // success.
        fragment.filteredBankItems.clear()
        fragment.selectedBankItems.clear()

        // Process the response and populate the bank list
        if (!response.keyValueList.isNullOrEmpty()) {
            // Set the dropdown icon to indicate it has options
            fragment.bankLayout?.endIconDrawable =
                ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_chevron_down)

            // Add all bank items to the main bank list
            response.keyValueList!!.forEach { bank ->
                fragment.bankItems.add(
                    SearchItem(
                        R.drawable.ic_bankblack,  // Bank icon
                        searchTermId = bank.key,   // Bank code
                        searchName = bank.value    // Bank name
                    )
                )
            }
        } else {
            // No banks available - show error to user
            (fragment.viewModel as SendMoneyInternationalViewModel).handleUiError(
                UiErrorModel(fragment.getString(R.string.banks_unavailable), SnackbarType.DARK_BAR)
            )
        }
    }
}
