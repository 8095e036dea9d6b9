/*
 * Functional handler for a cancellation exception; both companion instances do nothing when
 * invoked, so any cancel is dropped.
 */
package qa.ooredoo.omm.ui.more.enrollbiometric

import java.util.concurrent.CancellationException

internal fun interface CancelHandler : (CancellationException) -> Unit {
    companion object {
        val cancelIgnored =
            CancelHandler { }
        val cancelIgnoredSecondary =
            CancelHandler { }
    }
}
