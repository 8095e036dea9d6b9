/*
 * Four handlers that each accept a CancellationException and ignore it; none has any side effect.
 */
package qa.ooredoo.omm.ui.localtransfer

import java.util.concurrent.CancellationException

object CancellationCallback {

    val FIRST: (CancellationException) -> Unit = {}

    val SECOND: (CancellationException) -> Unit = {}

    val THIRD: (CancellationException) -> Unit = {}

    val FOURTH: (CancellationException) -> Unit = {}
}
