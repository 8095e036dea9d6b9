package qa.ooredoo.omm.ui.urbanpoint.fragment

import functions.OneArgFunction
import kotlin.jvm.internal.Lambda

internal class PurchasedOffersListHandler(private val fragment: qa.ooredoo.omm.ui.urbanpoint.fragment.UPPurchasedOffersFragment) :
    Lambda<Unit>(1), OneArgFunction<Any, Unit> {
    override fun invoke(offersList: Any) {
        val list = offersList as List<*>
        // First argument keeps its default value.
        fragment.setEmptyStateVisibility(isEmpty = list.isEmpty())
        fragment.adapter?.setItems(list)
    }
}
