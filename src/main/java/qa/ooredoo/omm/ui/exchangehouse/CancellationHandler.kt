/*
 * Provides shared callbacks that accept a CancellationException, do nothing with it and return
 * Unit, for use wherever a one-argument function of that type is expected. Each instance holds an
 * integer variant and passes its arity to the Lambda base, but invoke reads neither, so all
 * instances behave the same. The companion creates nineteen instances once, so they can be reused
 * instead of built anew.
 */
package qa.ooredoo.omm.ui.exchangehouse

import java.util.concurrent.CancellationException
import kotlin.Function1
import kotlin.jvm.internal.Lambda

class CancellationHandler : Lambda<Unit>, Function1<CancellationException, Unit> {
    /**
     * This is exposed as a plain JVM field with no getter, and its value never changes how invoke
     * behaves.
     */
    @JvmField
    val variant: Int

    /**
     * The arity goes to the Lambda base; every instance shown passes 1, which matches invoke's
     * single parameter.
     */
    constructor(arity: Int, variant: Int) : super(arity) {
        this.variant = variant
    }

    // Every variant ignores the cancellation
    override fun invoke(it: CancellationException) {
    }

    /**
     * These are created once, when the class is initialised; no instance holds mutable state, so
     * they can be shared.
     */
    companion object {
        // Predefined instances for variants 0 to 18, all of arity 1
        @JvmField val CANCEL_HANDLER_0 = CancellationHandler(1, 0)
        @JvmField val CANCEL_HANDLER_1 = CancellationHandler(1, 1)
        @JvmField val CANCEL_HANDLER_2 = CancellationHandler(1, 2)
        @JvmField val CANCEL_HANDLER_3 = CancellationHandler(1, 3)
        @JvmField val CANCEL_HANDLER_4 = CancellationHandler(1, 4)
        @JvmField val CANCEL_HANDLER_5 = CancellationHandler(1, 5)
        @JvmField val CANCEL_HANDLER_6 = CancellationHandler(1, 6)
        @JvmField val CANCEL_HANDLER_7 = CancellationHandler(1, 7)
        @JvmField val CANCEL_HANDLER_8 = CancellationHandler(1, 8)
        @JvmField val CANCEL_HANDLER_9 = CancellationHandler(1, 9)
        @JvmField val CANCEL_HANDLER_10 = CancellationHandler(1, 10)
        @JvmField val CANCEL_HANDLER_11 = CancellationHandler(1, 11)
        @JvmField val CANCEL_HANDLER_12 = CancellationHandler(1, 12)
        @JvmField val CANCEL_HANDLER_13 = CancellationHandler(1, 13)
        @JvmField val CANCEL_HANDLER_14 = CancellationHandler(1, 14)
        @JvmField val CANCEL_HANDLER_15 = CancellationHandler(1, 15)
        @JvmField val CANCEL_HANDLER_16 = CancellationHandler(1, 16)
        @JvmField val CANCEL_HANDLER_17 = CancellationHandler(1, 17)
        @JvmField val CANCEL_HANDLER_18 = CancellationHandler(1, 18)
    }
}
