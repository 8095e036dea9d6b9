/*
 * Toggles the archived-offer panel. Expanding animates the layout open and refills the adapter
 * from the view model's purchaseStatus list; collapsing only animates it closed.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel

class ArchivedOfferExpandToggleAction(
    private val vm: UrbanPointViewModel,
    private val fragment: UPArchivedOfferFragment
) : Function1<Boolean, Unit> {
    override fun invoke(collapsed: Boolean) {
        if (!collapsed) {
            // If the list is null, the panel does not expand.
            vm.purchaseStatus.value?.let { list ->
                with(fragment.binding) {
                    expandableLayout.setExpanded(true, true)
                    fragment.offerAdapter?.setItems(list)
                }
            }
        } else {
            fragment.binding.expandableLayout.setExpanded(false, true)
        }
    }
}
