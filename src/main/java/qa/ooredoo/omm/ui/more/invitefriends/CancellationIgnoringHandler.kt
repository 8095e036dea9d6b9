package qa.ooredoo.omm.ui.more.invitefriends

import java.util.concurrent.CancellationException

/**
 * Cancelled requests, such as those stopped in onCleared, are dropped without any UI update.
 */
object CancellationIgnoringHandler : (CancellationException) -> Unit {
    override fun invoke(it: CancellationException) = Unit
}
