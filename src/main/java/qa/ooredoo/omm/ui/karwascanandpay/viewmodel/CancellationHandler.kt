package qa.ooredoo.omm.ui.karwascanandpay.viewmodel

import java.util.concurrent.CancellationException

// Cancellation callbacks of the requests; a cancelled request needs no handling
enum class CancellationHandler : (CancellationException) -> Unit {
    /**
     * Each request uses its own entry; every entry ignores the exception.
     */
    cancelHandlerOne, cancelHandlerTwo, cancelHandlerThree, cancelHandlerFour,;

    override fun invoke(exception: CancellationException) {
        when (this) {
            cancelHandlerOne -> {}
            cancelHandlerTwo -> {}
            cancelHandlerThree -> {}
            cancelHandlerFour -> {}
        }
    }
}
