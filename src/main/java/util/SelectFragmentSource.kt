package util

import app.util.PromoConstants

/**
 * The flow keys a send-money step passes on as "selectFragment": DEFAULT is the send-money flow's own
 * key (PromoConstants.defaultFragmentKey), as the add-recipient options (ViewActionDispatcher 7) hand
 * it to the country screen.
 */
object SelectFragmentSource {
    val DEFAULT: String get() = PromoConstants.defaultFragmentKey
}
