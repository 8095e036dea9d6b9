/*
 * Supplies shared do-nothing cancellation handlers that request builders assign to onCancel;
 * invoke ignores both the exception and kind.
 */
package qa.ooredoo.omm.ui.forgotmpin

import java.util.concurrent.CancellationException

class CancellationNoOp(
    val kind: Int
) : Function1<CancellationException, Unit> {
    override fun invoke(it: CancellationException) {
        // No Implementation
    }

    companion object {
        val ZERO_KIND = CancellationNoOp(0)
        val ONE_KIND = CancellationNoOp(1)
        val TWO_KIND = CancellationNoOp(2)
        val THREE_KIND = CancellationNoOp(3)
    }
}
