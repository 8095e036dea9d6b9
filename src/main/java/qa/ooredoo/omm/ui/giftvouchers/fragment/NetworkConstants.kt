package qa.ooredoo.omm.ui.giftvouchers.fragment

import app.network.NetworkClient

/** Addresses the gift-voucher home sheet opens. */
object NetworkConstants {
    /** The setting that points the gift-card pages at a server (as omm.baseUrl does the backend's). */
    const val BOA_URL_PROPERTY = "omm.boaUrl"

    /** The gift-card pages' base: the setting, or the backend's base URL when it is not set. */
    val BOA_URL: String
        get() = System.getProperty(BOA_URL_PROPERTY)?.takeIf { it.isNotBlank() } ?: NetworkClient.baseUrl()
}
