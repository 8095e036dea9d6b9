package qa.ooredoo.omm.ui.wallet

// Accepts a non-null value and does nothing with it
class WalletNoOpStringHandler(private val fragment: WalletFragment) : Function1<String, Unit> {
    override fun invoke(p: String) {
    }
}
