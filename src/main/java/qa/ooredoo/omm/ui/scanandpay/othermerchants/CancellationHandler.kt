/*
 * Cancellation callback whose only work is casting its argument to CancellationException; the four
 * companion instances share this same stateless behaviour.
 */
package qa.ooredoo.omm.ui.scanandpay.othermerchants

import java.util.concurrent.CancellationException

class CancellationHandler : (Any?) -> Unit {

    companion object {

        val FIRST_VARIANT = CancellationHandler()

        val SECOND_VARIANT = CancellationHandler()

        val THIRD_VARIANT = CancellationHandler()

        val FOURTH_VARIANT = CancellationHandler()
    }

    override fun invoke(e: Any?) {
        e as CancellationException
    }
}
