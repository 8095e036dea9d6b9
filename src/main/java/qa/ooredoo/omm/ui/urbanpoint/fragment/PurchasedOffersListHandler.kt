/*
 * Unary callback that casts its argument to a list and passes whether that list is empty to
 * setEmptyStateVisibility. It then hands the items to the fragment's adapter, skipping that step
 * when the adapter is null.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

import kotlin.Function1
import kotlin.jvm.internal.Lambda

internal class PurchasedOffersListHandler(private val fragment: qa.ooredoo.omm.ui.urbanpoint.fragment.UPPurchasedOffersFragment) :
    Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(offersList: Any) {
        val list = offersList as List<*>
        // First argument keeps its default value.
        fragment.setEmptyStateVisibility(isShowList = list.isEmpty())
        fragment.adapter?.setItems(list)
    }
}
