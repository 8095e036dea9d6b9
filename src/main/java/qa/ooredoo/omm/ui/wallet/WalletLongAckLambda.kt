package qa.ooredoo.omm.ui.wallet

/**
 * Holds the fragment but never reads or changes it.
 */
class WalletLongAckLambda(private val fragment: WalletFragment) : Function1<Long, Unit> {
    override fun invoke(p1: Long) {
        // The emitted value is observed but not used.
    }
}
