/*
 * Callback for a CancellationException that ignores the exception whatever `cases` holds. The
 * companion keeps two shared instances, built with 0 and 1.
 */
package qa.ooredoo.omm.ui.more.recurringpayments

import java.util.concurrent.CancellationException

class CancellationHandler(
    private val cases: Int
) : Function1<CancellationException, Unit> {
    override fun invoke(it: CancellationException) {
        when(cases) {
            else -> Unit
        }
    }

    companion object {
        @JvmField
        val cancelHandlerZero = CancellationHandler(0)
        @JvmField
        val cancelHandlerOne = CancellationHandler(1)
    }

}
