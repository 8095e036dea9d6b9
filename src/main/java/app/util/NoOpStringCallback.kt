package app.util

import kotlin.jvm.internal.Lambda

class NoOpStringCallback(arity: Int, val index: Int) : Lambda<Unit>(arity), (Any?) -> Unit {

    /**
     * The argument is ignored. Every call returns Unit.
     */
    override fun invoke(p: Any?) = Unit

    companion object {
        /**
         * Arity 1 matches the one-parameter invoke.
         */
        @JvmField val INSTANCE = NoOpStringCallback(1, 0)
        @JvmField val INSTANCE_1 = NoOpStringCallback(1, 1)
    }
}
