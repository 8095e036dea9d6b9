/*
 * Builds a cancellation callback that ignores the exception entirely.
 */
package qa.ooredoo.omm.ui.cashout

import java.util.concurrent.CancellationException

fun CancellationHandler(): (CancellationException) -> Unit {
    return {}
}
