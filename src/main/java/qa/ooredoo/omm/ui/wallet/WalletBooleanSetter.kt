/*
 * Stores each received Boolean as the wallet fragment's isLoading flag.
 */
package qa.ooredoo.omm.ui.wallet

class WalletBooleanSetter(private val fragment: WalletFragment) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        fragment.isLoading = p1
    }
}
