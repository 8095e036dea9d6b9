/*
 * Function1 callback whose only work is casting its argument to
 * java.util.concurrent.CancellationException. The three variant branches perform the identical
 * cast, so variant does not change behaviour. A non-null argument of another type throws
 * ClassCastException, and null fails the cast as well because the target type is non-nullable.
 */
package qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock

import kotlin.Function1
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

class CancellationHandler(arity: Int, @JvmField val variant: Int) : Lambda<Unit>(arity),
    Function1<Any?, Unit> {
    /**
     * Returns Unit in every branch. When the argument has the expected type, nothing happens
     * beyond the cast.
     */
    override fun invoke(it: Any?): Unit {
        when (variant) {
            0 -> {
                it as CancellationException
            }
            1 -> {
                it as CancellationException
            }
            else -> {
                it as CancellationException
            }
        }
    }

    /**
     * Shared instances with arity 1 for Function1; RequestCallbackBinder uses handler0.
     */
    companion object {
        @JvmField
        val handler0: CancellationHandler = CancellationHandler(1, 0)
        @JvmField
        val handler1: CancellationHandler = CancellationHandler(1, 1)
        @JvmField
        val handler2: CancellationHandler = CancellationHandler(1, 2)
    }
}
