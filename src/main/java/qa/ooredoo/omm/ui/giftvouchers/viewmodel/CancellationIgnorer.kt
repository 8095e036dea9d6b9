/*
 * Supplies a do-nothing handler for CancellationException, plus twelve shared instances that the
 * callback setups assign to onCancel, so a cancelled use case triggers no action.
 */
package qa.ooredoo.omm.ui.giftvouchers.viewmodel

import java.util.concurrent.CancellationException

class CancellationIgnorer : (CancellationException) -> Unit {
    override fun invoke(it: CancellationException) {
        // Cancellation needs no handling
    }

    /**
     * The class holds no state, so all twelve instances behave the same.
     */
    companion object{
        val cancelHandler0 = CancellationIgnorer()
        val cancelHandler1 = CancellationIgnorer()
        val cancelHandler2 = CancellationIgnorer()
        val cancelHandler3 = CancellationIgnorer()
        val cancelHandler4 = CancellationIgnorer()
        val cancelHandler5 = CancellationIgnorer()
        val cancelHandler6 = CancellationIgnorer()
        val cancelHandler7 = CancellationIgnorer()
        val cancelHandler8 = CancellationIgnorer()
        val cancelHandler9 = CancellationIgnorer()
        val cancelHandler10 = CancellationIgnorer()
        val cancelHandler11 = CancellationIgnorer()
    }
}
