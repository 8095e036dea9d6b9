/*
 * A no-op cancellation handler with four shared instances, one for each call, assigned as
 * onCancel; the private constructor allows no others.
 */
package qa.ooredoo.omm.ui.amlflow

import java.util.concurrent.CancellationException

class AmlStep private constructor() : (CancellationException) -> Unit {
    override fun invoke(t: CancellationException) {
        // Cancellation needs no handling
    }

    companion object {
        val STEP_START = AmlStep()
        val STEP_SUBMIT = AmlStep()
        val STEP_VERIFY = AmlStep()
        val STEP_UPLOAD = AmlStep()
    }
}
