/*
 * Provides cancellation callbacks that ignore the CancellationException they receive; the
 * companion keeps five shared instances for callers to assign.
 */
package qa.ooredoo.omm.ui.cashin

import java.util.concurrent.CancellationException

/**
 * Cancellation callbacks for use case requests.
 */
class CancellationNoOpHandler(
    private val variant: Int,
) : Function1<CancellationException, Unit> {
    /**
     * Does nothing, so a cancelled request changes no screen or view model state here.
     */
    override fun invoke(cause: CancellationException) {
        // Cancellation callback — intentionally does nothing.
    }

    companion object {
        val noOpHandler0 = CancellationNoOpHandler(0)
        val noOpHandler1 = CancellationNoOpHandler(1)
        val noOpHandler2 = CancellationNoOpHandler(2)
        val noOpHandler3 = CancellationNoOpHandler(3)
        val noOpHandler4 = CancellationNoOpHandler(4)
    }
}
