/*
 * Converts a face box predicted on the 224x224 model input into an OpenCV Rect in the pixel space
 * of a source Mat. toFaceRect scales each corner by the Mat's size over 224, clamps the corners to
 * the Mat, and builds the Rect from the clamped top-left corner plus rounded width and height. The
 * class holds an interpreter and a mutable lastTimestamp.
 */
package io.talbevo.sdk

import kotlin.math.roundToInt
import org.opencv.core.Rect as FaceRect
import kotlin.math.max
import kotlin.math.min
import org.opencv.core.Mat
import org.tensorflow.lite.Interpreter

class FaceRectDetector(val interpreter: Interpreter) {

    var lastTimestamp: Long = 0L

    companion object {
        @JvmStatic
        fun toFaceRect(
            mat: Mat,
            coordinates: Coordinates
        ): FaceRect {
            // coordinates are relative to the 224x224 model input
            val scaleWidth = mat.size().width / 224.0
            val scaleHeight = mat.size().height / 224.0
            val boxXMin = coordinates.xMin * scaleWidth
            val boxYMin = coordinates.yMin * scaleHeight
            val boxXMax = coordinates.xMax * scaleWidth
            val boxYMax = coordinates.yMax * scaleHeight
            // Clamping keeps the box inside the frame: on a 448x336 Mat (scales 2.0 and 1.5), xMin
            // -5 becomes -10 and then 0, and xMax 230 becomes 460 and then 448, so the Rect width
            // is 448.
            val checkedXMin = max(boxXMin, 0.0)
            val checkedYMin = max(boxYMin, 0.0)
            val checkedXMax = min(boxXMax, mat.size().width)
            val checkedYMax = min(boxYMax, mat.size().height)
            return FaceRect(
                checkedXMin.roundToInt(),
                checkedYMin.roundToInt(),
                (checkedXMax - checkedXMin).roundToInt(),
                (checkedYMax - checkedYMin).roundToInt())
        }
    }

    data class Coordinates(
        val xMin: Double,
        val yMin: Double,
        val xMax: Double,
        val yMax: Double,
        val width: Double,
        val height: Double
    )
}
