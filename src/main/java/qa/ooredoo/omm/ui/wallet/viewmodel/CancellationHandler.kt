/*
 * Cancellation callback that does nothing with the exception it receives. The companion holds
 * eight shared instances that differ only in variant, which invoke never reads, so any one of them
 * behaves like any other.
 */
package qa.ooredoo.omm.ui.wallet.viewmodel

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

class CancellationHandler constructor(
    arity: Int,
    val variant: Int
) : Lambda<Unit>(arity), Function1<CancellationException, Unit> {

    override fun invoke(exception: CancellationException) {
        // Every variant ignores the cancellation.
    }

    /**
     * Execute blocks assign these shared singletons instead of creating new handlers, which works
     * because a handler holds no per-request state.
     */
    companion object {
        val cancelDefault = CancellationHandler(1, 0)
        val cancelOne = CancellationHandler(1, 1)
        val cancelTwo = CancellationHandler(1, 2)
        val cancelThree = CancellationHandler(1, 3)
        val cancelFour = CancellationHandler(1, 4)
        val cancelFive = CancellationHandler(1, 5)
        val cancelSix = CancellationHandler(1, 6)
        val cancelSeven = CancellationHandler(1, 7)
    }
}
