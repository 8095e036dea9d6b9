/*
 * No-op cancel callback: one shared object that ExecuteConfigurer installs.
 */
package qa.ooredoo.omm.ui.viewprofile

import java.util.concurrent.CancellationException

internal object CancellationHandler : (CancellationException) -> Unit {
    override fun invoke(it: CancellationException) {
        // cancellation needs no handling
    }
}
