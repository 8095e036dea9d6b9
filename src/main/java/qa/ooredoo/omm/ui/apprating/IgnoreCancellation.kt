/*
 * Handles a cancelled request by doing nothing with the CancellationException it receives.
 */
package qa.ooredoo.omm.ui.apprating

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

object IgnoreCancellation : Lambda<Unit>(1), (CancellationException) -> Unit {
    override fun invoke(p1: CancellationException) {
    }
}
