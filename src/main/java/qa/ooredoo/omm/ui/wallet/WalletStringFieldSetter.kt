/*
 * Copies each observed value into fragment.txnFilter; a null value throws at the !! assertion.
 */
package qa.ooredoo.omm.ui.wallet

class WalletStringFieldSetter(private val fragment: WalletFragment) : Function1<String?, Unit> {
    override fun invoke(value: String?) {
        fragment.txnFilter = value!!
    }
}
