/*
 * Supplies cancellation callbacks that take a CancellationException and return without acting,
 * whatever handlerId they were built with. The companion holds six shared instances, with ids 0
 * through 5, for callers to reuse.
 */
package qa.ooredoo.omm.ui.topuprevamp.schedulepay

import java.util.concurrent.CancellationException

class CancellationHandler(val handlerId: Int) : Function1<CancellationException, Unit> {
  
  override fun invoke(cause: CancellationException) {
    // Every branch, else included, returns at once, so neither the cause nor the id changes the
    // outcome.
    when (handlerId) {
      0 -> {
        return
      }
      1 -> {
        return
      }
      2 -> {
        return
      }
      3 -> {
        return
      }
      4 -> {
        return
      }
      else -> {
        return
      }
    }
  }
  
  companion object {
    @JvmField
    val CANCEL_HANDLER_A: CancellationHandler = CancellationHandler(0)
    @JvmField
    val CANCEL_HANDLER_B: CancellationHandler = CancellationHandler(1)
    @JvmField
    val CANCEL_HANDLER_C: CancellationHandler = CancellationHandler(2)
    @JvmField
    val CANCEL_HANDLER_D: CancellationHandler = CancellationHandler(3)
    @JvmField
    val CANCEL_HANDLER_E: CancellationHandler = CancellationHandler(4)
    @JvmField
    val CANCEL_HANDLER_F: CancellationHandler = CancellationHandler(5)
  }
}
