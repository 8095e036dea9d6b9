/*
 * Shared cancellation handler; the cast throws if the value is not a CancellationException.
 */
package qa.ooredoo.omm.ui.topuprevamp

import java.util.concurrent.CancellationException

// Cancellation is ignored
object RequestType : (Any) -> Unit {
    override operator fun invoke(v: Any) {
        v as CancellationException
    }
}
