/*
 * Stores each received Long as the wallet fragment's toDate.
 */
package qa.ooredoo.omm.ui.wallet

class WalletLongValueSetter(private val fragment: WalletFragment) : Function1<Long, Unit> {
    override fun invoke(p1: Long) {
        fragment.toDate = p1
    }
}
