/*
 * Copies each emitted boolean into the transfer method fragment's fxRateSelected flag.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

class TransferMethodFlagHandler(
  private val fragment: TransferMethodFragment,
) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
      fragment.fxRateSelected = it
    }
  }
