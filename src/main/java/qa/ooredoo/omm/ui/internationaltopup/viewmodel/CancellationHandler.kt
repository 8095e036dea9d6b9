/*
 * Supplies fixed no-op cancel callbacks for the top-up requests: configurators assign one of the
 * prebuilt companion instances to UseCaseCallbacks.onCancel, so cancelling a request changes no
 * view-model state.
 */
package qa.ooredoo.omm.ui.internationaltopup.viewmodel

import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Lambda

// One shared no-op cancel callback; the instances only differ by their variant index.
class CancellationHandler(arity: Int, @JvmField val variant: Int) :
    Lambda<Unit>(arity), (CancellationException) -> Unit {
    companion object {
        /**
         * Arity 1 matches the single CancellationException parameter; each instance is built once
         * with the companion and shared by whichever configurators pick it.
         */
        @JvmField val VARIANT_0 = CancellationHandler(1, 0)
        @JvmField val VARIANT_1 = CancellationHandler(1, 1)
        @JvmField val VARIANT_2 = CancellationHandler(1, 2)
        @JvmField val VARIANT_3 = CancellationHandler(1, 3)
        @JvmField val VARIANT_4 = CancellationHandler(1, 4)
        @JvmField val VARIANT_5 = CancellationHandler(1, 5)
        @JvmField val VARIANT_6 = CancellationHandler(1, 6)
        @JvmField val VARIANT_7 = CancellationHandler(1, 7)
        @JvmField val VARIANT_8 = CancellationHandler(1, 8)
        @JvmField val VARIANT_9 = CancellationHandler(1, 9)
        @JvmField val VARIANT_10 = CancellationHandler(1, 10)
        @JvmField val VARIANT_11 = CancellationHandler(1, 11)
        @JvmField val VARIANT_12 = CancellationHandler(1, 12)
    }
    /**
     * Every branch, including else, is empty, so the result is Unit whatever the variant or
     * exception.
     */
    override fun invoke(it: CancellationException) = when (variant) {
        0 -> {}
        1 -> {}
        2 -> {}
        3 -> {}
        4 -> {}
        5 -> {}
        6 -> {}
        7 -> {}
        8 -> {}
        9 -> {}
        10 -> {}
        11 -> {}
        12 -> {}
        else -> {}
    }

}
