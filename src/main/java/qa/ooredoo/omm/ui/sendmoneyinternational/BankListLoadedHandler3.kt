/*
 * Fills the fragment's searchable bank list from a bank-list reply. The old rows are dropped
 * first. Then either an unavailable message goes through the view model, or each key-value pair
 * becomes a bank search row under a drop-down chevron.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.core.content.ContextCompat
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.GetBankListResponse
import app.base.SearchItem

class BankListLoadedHandler3(private val fragment: IRWhoIsRecipientFragmentNew) : Lambda<Any>(1),
    (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val getBankListResponse = p1 as GetBankListResponse
        // The list is cleared before the check, so an empty reply leaves no rows from an earlier
        // list.
        fragment.items.clear()
        val items = getBankListResponse.keyValueList
        if (items.isNullOrEmpty()) (fragment.viewModel as SendMoneyInternationalViewModel).handleUiError(
            UiErrorModel(
                fragment.getString(R.string.branchs_unavailable), SnackbarType.DARK_BAR
            )
        )
        else {
            fragment.inputLayout?.endIconDrawable = ContextCompat.getDrawable(
                fragment.requireContext(), R.drawable.ic_chevron_down
            )
            for (item in getBankListResponse.keyValueList!!) {
                fragment.items.add(SearchItem(R.drawable.ic_bankblack, item.key, item.value))
            }
        }
        return Unit
    }
}
