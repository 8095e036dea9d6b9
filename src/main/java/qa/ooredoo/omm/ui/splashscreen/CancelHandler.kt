/*
 * A no-op handler for CancellationException, with shared companion instances that request
 * callbacks use as their onCancel so that cancelled requests are quietly ignored.
 */
package qa.ooredoo.omm.ui.splashscreen

import java.util.concurrent.CancellationException

class CancelHandler:(CancellationException)->Unit{

    override fun invoke(it: CancellationException) {
        // cancellation needs no handling
    }

    companion object{

        val cancelHandler0 = CancelHandler()
        val cancelHandler1 = CancelHandler()
        val cancelHandler2 = CancelHandler()
        val cancelHandler3 = CancelHandler()
        val cancelHandler4 = CancelHandler()
        val sessionCancelHandler = CancelHandler()
        val msisdnCancelHandler = CancelHandler()
    }
}
