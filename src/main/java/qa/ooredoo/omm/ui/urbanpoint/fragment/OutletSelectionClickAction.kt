/*
 * Opens the outlet picker: a bottom sheet titled with the select-an-outlet string that lists the
 * fragment's current outletList. The chosen entry is routed to updateSelectedOutlet.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R

class OutletSelectionClickAction(
    private val fragment: UPPurchasedOfferDetailFragment
) : Function0<Unit> {

    override fun invoke() {
        fragment.showItemListSheet(
            BottomSheetData(
                title = fragment.getString(R.string.txt_select_an_outlet),
                listData = fragment.outletList
            ),
            fragment::updateSelectedOutlet
        )
    }
}
