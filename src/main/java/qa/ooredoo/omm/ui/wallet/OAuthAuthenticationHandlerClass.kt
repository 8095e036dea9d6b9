package qa.ooredoo.omm.ui.wallet

/**
 * The login types the wallet screen tells apart for a card that is not linked yet (login by card or
 * by token). No login the app makes writes them (g_loginType is "guest" or "customer", or
 * "PARTIAL_ACTIVE" from updateLoginType); each stands under its own name.
 */
object OAuthAuthenticationHandlerClass {
    const val VIA_CARD = "VIA_CARD"
    const val VIA_TOKEN = "VIA_TOKEN"
}
