/*
 * A cancellation callback that accepts a CancellationException and drops it: every id branch
 * yields Unit, so the three shared instances behave the same way.
 */
package qa.ooredoo.omm.ui.more.settings

import java.util.concurrent.CancellationException

class CancellationIgnorer(
    private val id: Int
) : Function1<CancellationException, Unit> {

    override fun invoke(e: CancellationException) {

        when (id) {
            0 -> Unit
            1 -> Unit
            else -> Unit
        }
    }

    companion object {
        val DEFAULT_INSTANCE = CancellationIgnorer(0)
        val SECOND_INSTANCE = CancellationIgnorer(1)
        val THIRD_INSTANCE = CancellationIgnorer(2)
    }
}
