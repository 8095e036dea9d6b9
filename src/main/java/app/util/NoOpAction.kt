/*
 * Zero-argument lambda that does nothing and returns Unit, kept as shared companion instances.
 */
package app.util

import kotlin.jvm.internal.Lambda

/**
 * The arity goes to Lambda. Every companion instance passes 0, which matches the no-argument
 * invoke.
 */
class NoOpAction(arity: Int, val index: Int) : Lambda<Any>(arity), () -> Any {

    /**
     * Every instance returns Unit.
     */
    override fun invoke(): Any = Unit

    /**
     * The eleven instances differ only in index. invoke ignores index, so each behaves the same;
     * EMPTY is the same object as INSTANCE_0.
     */
    companion object {
        @JvmField val INSTANCE_0 = NoOpAction(0, 0)
        @JvmField val INSTANCE_1 = NoOpAction(0, 1)
        @JvmField val INSTANCE_2 = NoOpAction(0, 2)
        @JvmField val INSTANCE_3 = NoOpAction(0, 3)
        @JvmField val INSTANCE_4 = NoOpAction(0, 4)
        @JvmField val INSTANCE_5 = NoOpAction(0, 5)
        @JvmField val INSTANCE_6 = NoOpAction(0, 6)
        @JvmField val INSTANCE_7 = NoOpAction(0, 7)
        @JvmField val INSTANCE_8 = NoOpAction(0, 8)
        @JvmField val INSTANCE_9 = NoOpAction(0, 9)
        @JvmField val INSTANCE_10 = NoOpAction(0, 10)

        /** The name the snackbar callers pass a do-nothing action by. */
        @JvmField val EMPTY = INSTANCE_0
    }
}
