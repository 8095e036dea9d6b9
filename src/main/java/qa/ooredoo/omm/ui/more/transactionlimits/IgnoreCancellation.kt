/*
 * A no-op handler that accepts a CancellationException and ignores it.
 */
package qa.ooredoo.omm.ui.more.transactionlimits

object IgnoreCancellation : (java.util.concurrent.CancellationException) -> Unit {
    override fun invoke(receiver: java.util.concurrent.CancellationException) {}
}
