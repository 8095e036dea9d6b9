/*
 * Works like ItemPositionAction: invoking it passes the stored position to the wallet adapter's
 * onCardClick.
 */
package qa.ooredoo.omm.ui.dashboard.adapters

import kotlin.jvm.internal.Lambda

class ItemPositionActionAlt(
    private val adapter: WalletCardAdapter,
    private val position: Int
) : () -> Unit, Lambda<Unit>(0) {
    override fun invoke() {
        adapter.onCardClick.invoke(position)
    }
}
