/*
 * Provides two shared one-argument lambdas that return Unit after a type check: variant 0 expects
 * a String and variant 1 a Location.
 */
package app.permissions

import android.location.Location
import kotlin.jvm.internal.Lambda

class ArgIgnoringLambda(
    arity: Int,
    val variant: Int
) : Lambda<Unit>(arity), (Any?) -> Unit {

    // The argument is only type-checked and otherwise ignored.
    override fun invoke(argument: Any?): Unit = when (variant) {
        0 -> {
            // A null or wrongly typed argument throws here because the cast is to a non-null type.
            argument as String
            Unit
        }
        else -> {
            argument as Location
            Unit
        }
    }

    companion object {
        @JvmField
        val stringArgument = ArgIgnoringLambda(1, 0)
        @JvmField
        val locationArgument = ArgIgnoringLambda(1, 1)
    }
}
