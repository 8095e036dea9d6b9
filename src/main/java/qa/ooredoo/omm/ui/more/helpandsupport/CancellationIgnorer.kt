package qa.ooredoo.omm.ui.more.helpandsupport

import java.util.concurrent.CancellationException

// Cancellation callback that does nothing; kind only tells the shared instances apart.
class CancellationIgnorer(val kind: Int) : (CancellationException) -> Unit {

    /**
     * Cancellation is swallowed, and no state changes.
     */
    override fun invoke(it: CancellationException) = Unit

    /**
     * HelpTopics, Launch and Category request builders use first, second and third respectively.
     */
    companion object {
        @JvmField
        val IGNORE_FIRST = CancellationIgnorer(0)

        @JvmField
        val IGNORE_SECOND = CancellationIgnorer(1)

        @JvmField
        val IGNORE_THIRD = CancellationIgnorer(2)
    }
}
