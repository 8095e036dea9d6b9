/*
 * Supplies do-nothing handlers for a use case's cancellation callback, so a cancelled request
 * changes no view-model state. The companion holds ten separate but identical instances, and each
 * binder assigns one of them to its onCancel slot.
 */
package qa.ooredoo.omm.ui.urbanpoint.viewmodel

import kotlin.jvm.internal.Lambda
import java.util.concurrent.CancellationException

internal class CancellationIgnoringHandler : Lambda<Unit>(1), (CancellationException) -> Unit {
    /**
     * The exception is discarded, so cancellation neither hides a progress bar nor reports an
     * error.
     */
    override fun invoke(it: CancellationException) {
        /*cancellation is ignored*/
    }

    companion object {
        @JvmField val handler0 = CancellationIgnoringHandler()
        @JvmField val handler1 = CancellationIgnoringHandler()
        @JvmField val handler2 = CancellationIgnoringHandler()
        @JvmField val handler3 = CancellationIgnoringHandler()
        @JvmField val handler4 = CancellationIgnoringHandler()
        @JvmField val handler5 = CancellationIgnoringHandler()
        @JvmField val handler6 = CancellationIgnoringHandler()
        @JvmField val handler7 = CancellationIgnoringHandler()
        @JvmField val handler8 = CancellationIgnoringHandler()
        @JvmField val handler9 = CancellationIgnoringHandler()
    }
}
