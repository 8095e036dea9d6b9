/*
 * Supplies nine preallocated no-argument lambdas, variants 0 to 8, that do nothing and return
 * Unit. Their variant numbers are stored but never read by invoke, so any of them can serve as an
 * empty listener.
 */
package app.permissions

import kotlin.jvm.internal.Lambda

class NoArgUnitLambda(
    arity: Int,
    val variant: Int
) : Lambda<Unit>(arity), () -> Unit {

    override fun invoke(): Unit = Unit

    companion object {
        @JvmField
        val instance0 = NoArgUnitLambda(0, 0)
        @JvmField
        val instance1 = NoArgUnitLambda(0, 1)
        @JvmField
        val instance2 = NoArgUnitLambda(0, 2)
        @JvmField
        val instance3 = NoArgUnitLambda(0, 3)
        @JvmField
        val instance4 = NoArgUnitLambda(0, 4)
        @JvmField
        val instance5 = NoArgUnitLambda(0, 5)
        @JvmField
        val instance6 = NoArgUnitLambda(0, 6)
        @JvmField
        val instance7 = NoArgUnitLambda(0, 7)
        @JvmField
        val instance8 = NoArgUnitLambda(0, 8)
    }
}
