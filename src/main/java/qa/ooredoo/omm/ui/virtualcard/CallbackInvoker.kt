/*
 * Wraps a callback that takes a VCardDeepLink, together with an int kind; invoke hands the link to
 * that same callback whatever the kind.
 */
package qa.ooredoo.omm.ui.virtualcard

import deeplink.VCardDeepLink

class CallbackInvoker(
    @JvmField val callback: ((vCardDeepLink: VCardDeepLink) -> Unit),
    @JvmField val kind: Int
) {
    fun invoke(vCardDeepLink: VCardDeepLink) {
        when (kind) {
            0 -> callback.invoke(vCardDeepLink)
            else -> callback.invoke(vCardDeepLink)
        }
    }
}
