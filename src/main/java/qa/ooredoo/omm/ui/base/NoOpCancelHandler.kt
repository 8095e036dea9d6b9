/*
 * Cancellation callback that ignores the exception: every switchIndex branch is empty, so invoking
 * any instance has no effect.
 */
package qa.ooredoo.omm.ui.base

import java.util.concurrent.CancellationException

class NoOpCancelHandler(@JvmField val switchIndex: Int) : (CancellationException) -> Unit {
    override fun invoke(cancellationError: CancellationException) {
        when (switchIndex) {
            0 -> {}
            1 -> {}
            2 -> {}
            3 -> {}
            4 -> {}
            else -> {}
        }
    }

    /**
     * Six shared instances, indexes 0 to 5, let callers reuse a handler instead of creating one
     * per call.
     */
    companion object {
        @JvmField
        val EMPTY_CANCEL_HANDLER_0 = NoOpCancelHandler(0)

        @JvmField
        val EMPTY_CANCEL_HANDLER_1 = NoOpCancelHandler(1)

        @JvmField
        val EMPTY_CANCEL_HANDLER_2 = NoOpCancelHandler(2)

        @JvmField
        val EMPTY_CANCEL_HANDLER_3 = NoOpCancelHandler(3)

        @JvmField
        val EMPTY_CANCEL_HANDLER_4 = NoOpCancelHandler(4)

        @JvmField
        val EMPTY_CANCEL_HANDLER_5 = NoOpCancelHandler(5)
    }
}
