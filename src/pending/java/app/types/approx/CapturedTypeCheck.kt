/*
 * Reports whether a type's constructor is a captured type constructor; passing a null type throws
 * NullPointerException.
 */
package app.types.approx

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

object CapturedTypeCheck : (UnwrappedType?) -> Boolean {
    override fun invoke(type: UnwrappedType?) =
            type!!.constructor is CapturedTypeConstructor
}
