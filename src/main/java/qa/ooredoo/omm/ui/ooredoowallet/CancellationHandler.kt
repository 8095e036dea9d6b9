/*
 * Supplies two ready-made cancel callbacks that accept a CancellationException and do nothing
 * more; kind only picks a branch, and both branches act the same.
 */
package qa.ooredoo.omm.ui.ooredoowallet

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

class CancellationHandler(
    arity: Int,
    private val kind: Int
) : Lambda<Unit>(arity), (Any?) -> Unit {

    // Both variants accept the cancellation without further action
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                // The cast throws for null or for any value that is not a CancellationException,
                // so only such exceptions pass quietly.
                input as CancellationException
                return
            }
            else -> {
                input as CancellationException
                return
            }
        }
    }

    companion object {
        @kotlin.jvm.JvmField
        val IGNORE_CANCELLATION: (Any?) -> Unit = CancellationHandler(1, 0)

        @kotlin.jvm.JvmField
        val IGNORE_REQUEST_CANCELLATION: (Any?) -> Unit = CancellationHandler(1, 1)
    }
}
