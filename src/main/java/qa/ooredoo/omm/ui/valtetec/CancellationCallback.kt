/*
 * A single-argument function object that takes a CancellationException, with a variant field set
 * per instance and a companion object that holds shared instances. Whatever the variant, invoke
 * neither throws nor produces a value, so any instance can be passed where a handler of this type
 * is required.
 */
package qa.ooredoo.omm.ui.valtetec

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

/**
 * The arity is passed to Lambda and is 1 for every companion instance, which matches the one
 * parameter of the function type.
 */
class CancellationCallback(arity: Int, @JvmField val variant: Int) : Lambda<Unit>(arity), (CancellationException) -> Unit {

    // Every variant ignores the cancellation.
    override fun invoke(it: CancellationException) {
        // Each branch returns at once, so which instance a caller holds does not change what
        // happens.
        when (variant) {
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
            else -> {}
        }
    }

    companion object {
        @JvmField val VARIANT_0 = CancellationCallback(1, 0)
        @JvmField val VARIANT_1 = CancellationCallback(1, 1)
        @JvmField val VARIANT_2 = CancellationCallback(1, 2)
        @JvmField val VARIANT_3 = CancellationCallback(1, 3)
        @JvmField val VARIANT_4 = CancellationCallback(1, 4)
        @JvmField val VARIANT_5 = CancellationCallback(1, 5)
        @JvmField val VARIANT_6 = CancellationCallback(1, 6)
        @JvmField val VARIANT_7 = CancellationCallback(1, 7)
        @JvmField val VARIANT_8 = CancellationCallback(1, 8)
        @JvmField val VARIANT_9 = CancellationCallback(1, 9)
        @JvmField val VARIANT_10 = CancellationCallback(1, 10)
        @JvmField val VARIANT_11 = CancellationCallback(1, 11)
        // The sub-wallet requests' instances under the names their callers use.
        @JvmField val CREATE_CUSTOMER = CancellationCallback(1, 12)
        @JvmField val PENDING_VALTETEC_ACTION = CancellationCallback(1, 13)
        /**
         * Variants 12, 13 and 16 have no branch of their own and take the else branch.
         */
        @JvmField val createValteTec = CancellationCallback(1, 16)
    }
}
