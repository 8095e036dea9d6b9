/*
 * Provides no-op handlers for CancellationException as ready-made instances that callers can
 * assign instead of building their own.
 */
package qa.ooredoo.omm.ui.common

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

/**
 * Extends Kotlin's internal Lambda with the given arity; tag is only stored, and invoke ignores
 * the exception.
 */
class CancellationLambda(arity: Int, val tag: Int) : Lambda<Unit>(arity), (CancellationException) -> Unit {

    override fun invoke(it: CancellationException) {
    }

    companion object : (CancellationException) -> Unit {
        /** The companion itself is a no-op handler too, for callers that assign it as is. */
        override fun invoke(it: CancellationException) {
        }

        /**
         * Each preset has arity 1; cancelHandler carries tag 12, and each numbered preset carries
         * the number in its name as its tag, e.g. cancelHandler5 has tag 5.
         */
        @JvmField val cancelHandler = CancellationLambda(1, 12)
        @JvmField val cancelHandler0 = CancellationLambda(1, 0)
        @JvmField val cancelHandler1 = CancellationLambda(1, 1)
        @JvmField val cancelHandler2 = CancellationLambda(1, 2)
        @JvmField val cancelHandler3 = CancellationLambda(1, 3)
        @JvmField val cancelHandler4 = CancellationLambda(1, 4)
        @JvmField val cancelHandler5 = CancellationLambda(1, 5)
        @JvmField val cancelHandler6 = CancellationLambda(1, 6)
        @JvmField val cancelHandler7 = CancellationLambda(1, 7)
        @JvmField val cancelHandler8 = CancellationLambda(1, 8)
        @JvmField val cancelHandler9 = CancellationLambda(1, 9)
        @JvmField val cancelHandler10 = CancellationLambda(1, 10)
        @JvmField val cancelHandler11 = CancellationLambda(1, 11)
    }
}
