/*
 * Replaces each captured type constructor with the projection it captured; any other constructor
 * returns null and is left unsubstituted.
 */
package app.types.approx

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.Variance

class CapturedTypeSubstitution : TypeConstructorSubstitution() {
    override fun get(key: TypeConstructor): TypeProjection? {
        val captured = key as? CapturedTypeConstructor ?: return null
        // A star projection becomes an explicit out projection, so * is replaced with out X, where
        // X is the type the star projection reports.
        return if (captured.projection.isStarProjection) {
            TypeProjectionImpl(Variance.OUT_VARIANCE, captured.projection.type)
        } else {
            captured.projection
        }
    }
}
