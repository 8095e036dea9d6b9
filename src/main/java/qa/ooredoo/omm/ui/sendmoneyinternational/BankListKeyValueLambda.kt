package qa.ooredoo.omm.ui.sendmoneyinternational

import app.base.SearchItem
import androidx.core.content.ContextCompat
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.GetBankListResponse

/**
 * Callback handler for processing a bank list response.
 *
 * The callback clears the fragment's search items and fills them with the key-value pairs
 * of the response, or shows an error when the response has none.
 */
class BankListKeyValueLambda(
    private val fragment: IRWhoIsRecipientFragmentNew) : Function1<Any?, Unit> {
    override fun invoke(response: Any?) {
        // Throws for null or any other type, although the parameter is declared as Any?.
        val keyValueList = (response as GetBankListResponse)
        // Both lists are cleared before the empty check, so an empty or null key-value list leaves
        // no items; filteredItems is not refilled here.
        fragment.searchItems.clear()
        fragment.filteredItems.clear()
        if (keyValueList.keyValueList.isNullOrEmpty()) {
            (fragment.viewModel as SendMoneyInternationalViewModel).handleUiError(
                UiErrorModel(
                    fragment.getString(R.string.districts_unavailable),
                    SnackbarType.DARK_BAR
                )
            )
            return
        }
        fragment.dropdownLayout?.endIconDrawable =
            ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_chevron_down)
        // The !! cannot throw here, because the null-or-empty case returned above.
        keyValueList.keyValueList!!.forEach { item ->
            fragment.searchItems.add(
                SearchItem(
                    R.drawable.ic_pin,
                    item.key,
                    item.value
                )
            )
        }
    }
}
