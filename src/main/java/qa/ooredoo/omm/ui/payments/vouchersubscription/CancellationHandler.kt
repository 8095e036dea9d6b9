/*
 * Wraps a one-argument function over a CancellationException whose body returns Unit for every
 * index, so calling it has no effect; the companion keeps four shared instances with indexes 0 to
 * 3.
 */
package qa.ooredoo.omm.ui.payments.vouchersubscription

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

/**
 * The arity goes to the Lambda base as the parameter count, and every companion instance passes 1.
 */
class CancellationHandler(arity: Int, val index: Int) :
    Lambda<Unit>(arity), Function1<CancellationException, Unit> {

    // Every handler ignores the cancellation.
    override fun invoke(exception: CancellationException): Unit {
        when (index) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
            else -> Unit
        }
        return Unit
    }

    companion object {
        @JvmField
        val HANDLER_0 = CancellationHandler(1, 0)

        @JvmField
        val HANDLER_1 = CancellationHandler(1, 1)

        @JvmField
        val HANDLER_2 = CancellationHandler(1, 2)

        @JvmField
        val HANDLER_3 = CancellationHandler(1, 3)
    }
}
