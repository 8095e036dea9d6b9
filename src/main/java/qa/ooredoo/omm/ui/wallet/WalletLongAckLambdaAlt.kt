package qa.ooredoo.omm.ui.wallet

/**
 * Same behaviour as WalletLongAckLambda; the fragment is never read or changed.
 */
class WalletLongAckLambdaAlt(private val fragment: WalletFragment) : Function1<Long, Unit> {
    override fun invoke(p1: Long) {
        // The emitted value is observed but not used.
    }
}
