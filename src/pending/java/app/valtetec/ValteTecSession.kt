package app.valtetec

/**
 * The sub-wallet (ValteTec) state of the signed-in session: the model the home prompts, the More
 * menu and the sub-wallet screens fill in and read (the lists of sub-wallets, pending requests and
 * children, the parent's customer id). reset() starts a new one.
 */
object ValteTecSession {
    var valteTecModel = ValteTecModel()

    fun reset() {
        valteTecModel = ValteTecModel()
    }
}
