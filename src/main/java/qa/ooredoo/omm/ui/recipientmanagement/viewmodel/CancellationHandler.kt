/*
 * Cancellation callback whose two shared instances, told apart only by type, both do nothing, so a
 * cancelled request leaves the view model untouched.
 */
package qa.ooredoo.omm.ui.recipientmanagement.viewmodel

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

class CancellationHandler(arity: Int, val type: Int) : Lambda<Unit>(arity), (CancellationException) -> Unit {
    override fun invoke(it: CancellationException) {
        when (type) {
            0 -> {}
            else -> {}
        }
    }

    companion object {
        val ignoreCancellation = CancellationHandler(1, 0)
        val ignoreCancellationAlt = CancellationHandler(1, 1)
    }
}
