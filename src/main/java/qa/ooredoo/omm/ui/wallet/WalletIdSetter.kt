/*
 * Observer callback that stores each received transaction id in WalletFragment's lastTxnId.
 */
package qa.ooredoo.omm.ui.wallet

class WalletIdSetter(
    private val fragment: WalletFragment
) : Function1<Long, Unit> {
    override fun invoke(txnId: Long) {
        fragment.lastTxnId = txnId
    }
}
