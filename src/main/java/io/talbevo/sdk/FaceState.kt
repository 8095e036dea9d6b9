/*
 * An EyeState and BoundingBox with a score; input size defaults to 224.0.
 */
package io.talbevo.sdk

data class FaceState(
    val facePart: EyeState,
    val coordinates: BoundingBox,
    @JvmField val score: Float,
    val sourceInputSize: Double = 224.0,
)
