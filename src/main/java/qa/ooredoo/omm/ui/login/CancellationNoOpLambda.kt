/*
 * Provides ready-made onCancel handlers for use-case callbacks. Each companion constant is a
 * one-argument function that takes a CancellationException and does nothing with it.
 */
package qa.ooredoo.omm.ui.login

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

// Shared cancel callbacks that ignore the cancellation; the index only tells the instances apart.
class CancellationNoOpLambda(arity: Int, val index: Int) : Lambda<Unit>(arity), (CancellationException) -> Unit {
    /**
     * Every constant passes arity 1 to match the single parameter of invoke. The second argument
     * only sets index, which invoke never reads. In these files NO_OP_0, NO_OP_6 and NO_OP_19 are
     * the ones given to onCancel.
     */
    companion object {
        val NO_OP_0 = CancellationNoOpLambda(1, 0)
        val NO_OP_1 = CancellationNoOpLambda(1, 1)
        val NO_OP_2 = CancellationNoOpLambda(1, 2)
        val NO_OP_3 = CancellationNoOpLambda(1, 3)
        val NO_OP_4 = CancellationNoOpLambda(1, 4)
        val NO_OP_5 = CancellationNoOpLambda(1, 5)
        val NO_OP_6 = CancellationNoOpLambda(1, 6)
        val NO_OP_7 = CancellationNoOpLambda(1, 7)
        val NO_OP_8 = CancellationNoOpLambda(1, 8)
        val NO_OP_9 = CancellationNoOpLambda(1, 9)
        val NO_OP_10 = CancellationNoOpLambda(1, 10)
        val NO_OP_11 = CancellationNoOpLambda(1, 11)
        val NO_OP_12 = CancellationNoOpLambda(1, 12)
        val NO_OP_13 = CancellationNoOpLambda(1, 13)
        val NO_OP_14 = CancellationNoOpLambda(1, 14)
        val NO_OP_15 = CancellationNoOpLambda(1, 15)
        val NO_OP_16 = CancellationNoOpLambda(1, 16)
        val NO_OP_17 = CancellationNoOpLambda(1, 17)
        val NO_OP_18 = CancellationNoOpLambda(1, 18)
        val NO_OP_19 = CancellationNoOpLambda(1, 19)
        val NO_OP_20 = CancellationNoOpLambda(1, 20)
        val NO_OP_21 = CancellationNoOpLambda(1, 21)
        val NO_OP_22 = CancellationNoOpLambda(1, 22)
    }

    /**
     * The empty body drops the exception, so a cancellation is neither rethrown nor reported.
     */
    override fun invoke(p1: CancellationException) {}
}
