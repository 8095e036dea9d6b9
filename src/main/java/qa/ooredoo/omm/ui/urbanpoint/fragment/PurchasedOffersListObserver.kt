/*
 * Observer callback taking a Boolean: when it is false and the fragment is visible, it reads the
 * view model's current voucher list and, if non-null, updates the empty-state view and the
 * adapter.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel

internal class PurchasedOffersListObserver(
    private val fragment: UPPurchasedOffersFragment,
    private val viewModel: UrbanPointViewModel
) :
    (Any?) -> Unit {
    override fun invoke(it: Any?) {
        if (it as Boolean == false && fragment.isVisible) {
            val list = viewModel.voucherState.value as List<Any>?
            if (list != null) {
                fragment.setEmptyStateVisibility(
                    isShowList = list.isEmpty()
                )
                fragment.adapter?.setItems(list)
            }
        }
    }

}
