/*
 * Cancellation callbacks plugged into use case callbacks by the request setup classes, each of
 * which picks one shared instance. The kind value only tells the instances apart.
 */
package qa.ooredoo.omm.ui.ekyc.viewmodel

import java.util.concurrent.CancellationException

class CancellationHandler(val kind: Int) : (CancellationException) -> Unit {
    companion object {
        val Variant0 = CancellationHandler(0)
        val Variant1 = CancellationHandler(1)
        val Variant2 = CancellationHandler(2)
        val Variant3 = CancellationHandler(3)
        val Variant4 = CancellationHandler(4)
        val Variant5 = CancellationHandler(5)
        val Variant6 = CancellationHandler(6)
        val Variant7 = CancellationHandler(7)
        val Variant8 = CancellationHandler(8)
        val Variant9 = CancellationHandler(9)
        /** The cancel handlers of the common-response and profile requests. */
        val onCommonDisposed = CancellationHandler(10)
        val onProfileDisposed = CancellationHandler(11)
    }

    /**
     * The body is empty, so every instance ignores the CancellationException it receives, whatever
     * its kind.
     */
    override fun invoke(data: CancellationException) {
    }
}
