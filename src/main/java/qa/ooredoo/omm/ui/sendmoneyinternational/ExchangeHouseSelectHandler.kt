/*
 * Stores the chosen InternalRecipientInfo in the fragment's listHelper, replacing the earlier
 * value; null or another type fails the cast.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.Function1
import kotlin.jvm.internal.Lambda

class ExchangeHouseSelectHandler(
    private val fragment: SelectExchangeHouseFragment
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        fragment.listHelper = p1 as InternalRecipientInfo
    }
}
