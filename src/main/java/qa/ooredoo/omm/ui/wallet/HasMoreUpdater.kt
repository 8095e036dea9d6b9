/*
 * Copies its boolean argument into hasMore, which WalletOptionsBuilder reads.
 */
package qa.ooredoo.omm.ui.wallet

class HasMoreUpdater(private val fragment: WalletFragment) : (Boolean) -> Unit {
    override fun invoke(isNetworkRow: Boolean) {
        fragment.hasMore = isNetworkRow
    }
}
