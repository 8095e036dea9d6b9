/*
 * Holds a lower and an upper value of the same type as one immutable pair.
 */
package app.types.approx

data class ApproximationBounds<out T>(@JvmField val lower: T, @JvmField val upper: T)
