/*
 * Builds the amount choices for auto pay and shows them in a list bottom sheet on the bill status
 * screen. The shared CommonUtils.isFullAmountEnabled flag decides whether both full and fixed
 * options or only fixed are offered, and the chosen item goes back to the fragment's
 * listenerFullOrFixed through the callback adapter.
 */
package qa.ooredoo.omm.ui.payments

import app.ekyc.model.BottomSheetData
import app.util.CommonUtils
import java.util.ArrayList
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue

class AutoPayClickListener(private val fragment: ShahryBillStatusFragment) : () -> Unit {
    override fun invoke() {
        val amountTypeList = ArrayList<CommonKeyValue>()
        // With the flag on, FULL comes first and FIXED second; with it off, the sheet lists a
        // single FIXED entry.
        if (CommonUtils.isFullAmountEnabled) {
            amountTypeList.add(
                CommonKeyValue(
                    "FULL",
                    fragment.getString(R.string.full_amount),
                    "",
                )
            )
            amountTypeList.add(
                CommonKeyValue(
                    "FIXED",
                    fragment.getString(R.string.fixed_amount),
                    "",
                )
            )
        } else {
            amountTypeList.add(
                CommonKeyValue(
                    "FIXED",
                    fragment.getString(R.string.fixed_amount),
                    "",
                )
            )
        }
        val data = BottomSheetData(
            title = fragment.getString(R.string.how_do_want_to_pay),
            type = "withoutRadioOption",
            list = amountTypeList
        )
        fragment.showItemListSheet(data, ReceiverCallbackAdapter(1, fragment, ShahryBillStatusFragment::class.java, "listenerFullOrFixed", "listenerFullOrFixed(Lqa/ooredoo/omm/data/model/responsemodel/CommonKeyValue;)V", 0, 9))
    }
}
