/*
 * Supplies cancellation callbacks picked by an integer kind; each branch of invoke is empty, so
 * any instance takes the CancellationException and returns without acting.
 */
package qa.ooredoo.omm.ui.fxrate

import java.util.concurrent.CancellationException

class CancellationHandler(private val kind: Int) : (CancellationException) -> Unit {
    override fun invoke(e: CancellationException) {
        when (kind) {
            0 -> {
            }

            1 -> {
            }

            else -> {
            }
        }
    }

    /**
     * Shared instances let callers such as RequestConfigurer reuse one handler.
     */
    companion object {
        val CANCELLATION_HANDLER_0 = CancellationHandler(0)

        val CANCELLATION_HANDLER_1 = CancellationHandler(1)

        val CANCELLATION_HANDLER_2 = CancellationHandler(2)
    }
}
