/*
 * Holds thirty shared handlers that take a CancellationException and ignore it. Each is a
 * one-argument Lambda, and caseId is the only value that differs between them. completeHandler is
 * CASE_0 itself, not a new instance, so code that uses it shares that one object with any caller
 * of CASE_0.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

// Shared no-op cancellation handlers; caseId only tells the instances apart.
class CancellationCallback(arity: Int, @JvmField val caseId: Int) :
    Lambda<Unit>(arity), Function1<CancellationException, Unit> {
    /**
     * Returns Unit without reading the exception, so a cancellation routed here has no effect
     * beyond being accepted.
     */
    override fun invoke(throwable: CancellationException) = Unit

    /**
     * The no-argument constructor gives arity 1 and caseId 0, the same values as CASE_0, but it
     * makes a separate object each time it is called.
     */
    constructor() : this(1, 0)

    companion object {
        // Each CASE_n is created once, when the companion object loads, with arity 1 and caseId n.
        // For example, CASE_3 has caseId 3.
        @JvmField val CASE_0 = CancellationCallback(1, 0)
        @JvmField val CASE_1 = CancellationCallback(1, 1)
        @JvmField val CASE_2 = CancellationCallback(1, 2)
        @JvmField val CASE_3 = CancellationCallback(1, 3)
        @JvmField val CASE_4 = CancellationCallback(1, 4)
        @JvmField val CASE_5 = CancellationCallback(1, 5)
        @JvmField val CASE_6 = CancellationCallback(1, 6)
        @JvmField val CASE_7 = CancellationCallback(1, 7)
        @JvmField val CASE_8 = CancellationCallback(1, 8)
        @JvmField val CASE_9 = CancellationCallback(1, 9)
        @JvmField val CASE_10 = CancellationCallback(1, 10)
        @JvmField val CASE_11 = CancellationCallback(1, 11)
        @JvmField val CASE_12 = CancellationCallback(1, 12)
        @JvmField val CASE_13 = CancellationCallback(1, 13)
        @JvmField val CASE_14 = CancellationCallback(1, 14)
        @JvmField val CASE_15 = CancellationCallback(1, 15)
        @JvmField val CASE_16 = CancellationCallback(1, 16)
        @JvmField val CASE_17 = CancellationCallback(1, 17)
        @JvmField val CASE_18 = CancellationCallback(1, 18)
        @JvmField val CASE_19 = CancellationCallback(1, 19)
        @JvmField val CASE_20 = CancellationCallback(1, 20)
        @JvmField val CASE_21 = CancellationCallback(1, 21)
        @JvmField val CASE_22 = CancellationCallback(1, 22)
        @JvmField val CASE_23 = CancellationCallback(1, 23)
        @JvmField val CASE_24 = CancellationCallback(1, 24)
        @JvmField val CASE_25 = CancellationCallback(1, 25)
        @JvmField val CASE_26 = CancellationCallback(1, 26)
        @JvmField val CASE_27 = CancellationCallback(1, 27)
        @JvmField val CASE_28 = CancellationCallback(1, 28)
        @JvmField val CASE_29 = CancellationCallback(1, 29)
        /** The handler the recipient request sets as its completion (cancel) callback. */
        @JvmField val completeHandler = CASE_0
    }
}
