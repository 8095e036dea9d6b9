/*
 * Stores each received string as the wallet fragment's searchQuery.
 */
package qa.ooredoo.omm.ui.wallet

class WalletTextSetter(private val fragment: WalletFragment) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        fragment.searchQuery = p1
    }
}
