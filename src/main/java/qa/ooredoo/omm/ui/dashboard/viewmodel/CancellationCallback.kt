/*
 * Supplies callbacks that take a CancellationException and do nothing with it. Every branch of
 * invoke yields Unit, so the index stored in an instance never changes behavior, and all companion
 * instances act the same.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import java.util.concurrent.CancellationException

/**
 * The index is read only by the when in invoke; the exception argument is never read.
 */
class CancellationCallback(private val index: Int): (CancellationException) -> Unit {
    /**
     * Indices 0 to 21 match their own branches; 22, negatives and anything larger fall to else,
     * which also yields Unit.
     */
    override fun invoke(it: CancellationException): Unit = when (index) {
        0 -> kotlin.Unit
        1 -> kotlin.Unit
        2 -> kotlin.Unit
        3 -> kotlin.Unit
        4 -> kotlin.Unit
        5 -> kotlin.Unit
        6 -> kotlin.Unit
        7 -> kotlin.Unit
        8 -> kotlin.Unit
        9 -> kotlin.Unit
        10 -> kotlin.Unit
        11 -> kotlin.Unit
        12 -> kotlin.Unit
        13 -> kotlin.Unit
        14 -> kotlin.Unit
        15 -> kotlin.Unit
        16 -> kotlin.Unit
        17 -> kotlin.Unit
        18 -> kotlin.Unit
        19 -> kotlin.Unit
        20 -> kotlin.Unit
        21 -> kotlin.Unit
        else -> kotlin.Unit
    }


    /**
     * Twenty-three shared instances with indices 0 through 22; NO_OP_22 is the only one that
     * reaches the else branch. An instance holds no state beyond its fixed index, so one can be
     * reused anywhere.
     */
    companion object {
        val NO_OP_0: CancellationCallback = CancellationCallback(0)
        val NO_OP_1: CancellationCallback = CancellationCallback(1)
        val NO_OP_2: CancellationCallback = CancellationCallback(2)
        val NO_OP_3: CancellationCallback = CancellationCallback(3)
        val NO_OP_4: CancellationCallback = CancellationCallback(4)
        val NO_OP_5: CancellationCallback = CancellationCallback(5)
        val NO_OP_6: CancellationCallback = CancellationCallback(6)
        val NO_OP_7: CancellationCallback = CancellationCallback(7)
        val NO_OP_8: CancellationCallback = CancellationCallback(8)
        val NO_OP_9: CancellationCallback = CancellationCallback(9)
        val NO_OP_10: CancellationCallback = CancellationCallback(10)
        val NO_OP_11: CancellationCallback = CancellationCallback(11)
        val NO_OP_12: CancellationCallback = CancellationCallback(12)
        val NO_OP_13: CancellationCallback = CancellationCallback(13)
        val NO_OP_14: CancellationCallback = CancellationCallback(14)
        val NO_OP_15: CancellationCallback = CancellationCallback(15)
        val NO_OP_16: CancellationCallback = CancellationCallback(16)
        val NO_OP_17: CancellationCallback = CancellationCallback(17)
        val NO_OP_18: CancellationCallback = CancellationCallback(18)
        val NO_OP_19: CancellationCallback = CancellationCallback(19)
        val NO_OP_20: CancellationCallback = CancellationCallback(20)
        val NO_OP_21: CancellationCallback = CancellationCallback(21)
        val NO_OP_22: CancellationCallback = CancellationCallback(22)
    }
}
