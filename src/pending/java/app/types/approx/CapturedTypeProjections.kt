/*
 * Holds an optional type parameter together with an in-projection type and an out-projection type,
 * all immutable.
 */
package app.types.approx

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class CapturedTypeProjections(
    @JvmField
    val typeParameter: TypeParameterDescriptor?,

    @JvmField
    val inProjection: KotlinType,

    @JvmField
    val outProjection: KotlinType
)
