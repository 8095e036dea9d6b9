/*
 * Supplies a do-nothing no-argument function, shared as one zero-arity instance.
 */
package qa.ooredoo.omm.ui.dashboard

import kotlin.jvm.internal.Lambda

class SingletonSupplier(arity: Int) : Lambda<Unit>(arity), () -> Unit {
    override fun invoke() = Unit
    companion object {
        @JvmField
        val instance = SingletonSupplier(0)
    }
}
