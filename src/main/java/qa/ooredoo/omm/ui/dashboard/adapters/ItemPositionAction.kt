/*
 * When invoked, runs the wallet adapter's onCardClick with the stored card position, as a
 * no-argument function.
 */
package qa.ooredoo.omm.ui.dashboard.adapters

import kotlin.jvm.internal.Lambda

class ItemPositionAction(
    private val adapter: WalletCardAdapter,
    private val position: Int
) : () -> Unit, Lambda<Unit>(0) {
    override fun invoke() {
        adapter.onCardClick.invoke(position)
    }
}
