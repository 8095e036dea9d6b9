/*
 * Shows a currency picker bottom sheet for a received list of CommonKeyValue entries and routes
 * the chosen item to the view model's updateSelectedCurrency.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.lifecycle.Lifecycle
import app.ekyc.model.BottomSheetData
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue

class CurrencySelectionAction(
    private val fragment: TransferMethodFragment,
    private val viewModel: SendMoneyInternationalViewModel5,
) :
    Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val list = p1 as ArrayList<CommonKeyValue>
        // The sheet is shown only while the view lifecycle is RESUMED, so a list that arrives at
        // any other time is dropped, not queued.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            fragment.showItemListSheet(
                BottomSheetData(
                    title = fragment.getString(R.string.select_currency),
                    type = "withCountryFlag",
                    list = list
                ), viewModel::updateSelectedCurrency
            )
        }
    }
}
