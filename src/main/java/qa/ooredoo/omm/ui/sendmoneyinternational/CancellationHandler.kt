/*
 * Five shared one-argument callbacks, each taking a CancellationException and returning Unit
 * without acting on it, so any of them can be handed wherever a cancellation handler is required.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

class CancellationHandler(arity: Int, private val variant: Int) : Lambda<Unit>(arity), Function1<CancellationException, Unit> {

    companion object {
        @JvmField
        val HANDLER_ZERO: CancellationHandler = CancellationHandler(1, 0)

        @JvmField
        val HANDLER_ONE: CancellationHandler = CancellationHandler(1, 1)

        @JvmField
        val HANDLER_TWO: CancellationHandler = CancellationHandler(1, 2)

        @JvmField
        val HANDLER_THREE: CancellationHandler = CancellationHandler(1, 3)

        @JvmField
        val HANDLER_FOUR: CancellationHandler = CancellationHandler(1, 4)
    }

    // Every variant ignores the cancellation
    override fun invoke(it: CancellationException) {
    }
}
