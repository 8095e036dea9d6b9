/*
 * Records the outlet picked in the sheet on the detail fragment. It then refreshes the use-offer
 * button so the button reflects the new choice.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue

class SelectedOutletHandler(
    private val fragment: UPPurchasedOfferDetailFragment
) : Function1<CommonKeyValue, Unit> {

    override fun invoke(selectedOutlet: CommonKeyValue) {
        fragment.selectedOutlet = selectedOutlet
        fragment.updateUseOfferButton()
    }
}
