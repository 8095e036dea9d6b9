package app.util

import ke.qCtGUHGl4r
import kotlin.jvm.internal.Lambda
import app.util.tuple.e_2

class NoOpStringCallback(arity: Int, val index: Int) : Lambda<Any>(arity), qCtGUHGl4r {

    /**
     * The argument is ignored. Every call returns e_2.CFu9UjXler.
     */
    override fun invoke(p: Any?): Any = e_2.CFu9UjXler

    companion object {
        /**
         * Arity 1 matches the one-parameter invoke.
         */
        @JvmField val INSTANCE_0 = NoOpStringCallback(1, 0)
        @JvmField val INSTANCE_1 = NoOpStringCallback(1, 1)
    }
}
