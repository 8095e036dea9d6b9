/*
 * Turns face-detector outputs into pixel rectangles on an OpenCV frame and measures them.
 * toBoundingBox projects a normalized detection into a fixed 224-unit square.
 * faceRectFromDetection rescales a detection box into frame pixels, and faceStateRect rescales a
 * face-part box into pixels relative to that face rectangle. measureEyeRegion and
 * computeEyeOffsets chain these two conversions and add the face origin back to get frame
 * coordinates, then either sum lightness over an eye area or compare eye heights with the face
 * middle.
 */
package io.talbevo.sdk

import org.opencv.core.Rect as FaceRect
import kotlin.math.abs
import kotlin.math.roundToInt
import org.opencv.core.Core
import org.opencv.core.Mat
import org.opencv.core.Range
import org.opencv.imgproc.Imgproc
import timber.log.Timber

object FaceMath {
    /**
     * Side length of the square that toBoundingBox projects into.
     */
    private val frameSize = 224.0

    /**
     * The first offset is added to the y coordinate, the second one to the x coordinate.
     */
    fun toBoundingBox(
        coordinates: FloatArray,
        y: Int,
        x: Int,
        width: Int,
        height: Int
    ): BoundingBox {
        val tempWidth = frameSize
        val tempHeight = frameSize
        // x is added to coordinates[0] and y to coordinates[1], then the sum is normalized by the
        // grid size and scaled; e.g. x=3, coordinates[0]=0.5, width=7 gives cx = 3.5/7*224 = 112.
        val cx = (x + coordinates[0]) / width * tempWidth
        val cy = (y + coordinates[1]) / height * tempHeight
        val w = coordinates[2] * tempWidth
        val h = coordinates[3] * tempHeight
        val left = cx - w / 2
        val top = cy - h / 2
        val right = cx + w / 2
        val bottom = cy + h / 2

        // A box that spills outside the square or has no positive size is replaced by an all-zero
        // box whose area is -1.
        return if (left < 0 || top < 0 || right > tempWidth || bottom > tempHeight || right - left <= 0 || bottom - top <= 0) {
            BoundingBox(0.0 , 0.0, 0.0, 0.0, 0.0, 0.0, -1.0)
        } else BoundingBox(
            left,
            top,
            right,
            bottom,
            w,
            h,
            w * h
        )
    }

    /**
     * Measures the amount of light in the eye region of a face and returns the value.
     */
    fun measureEyeRegion(
        frame: Mat,
        faceDetection: FaceDetection,
        faceState: FaceState
    ): Double {
        val faceRect = faceRectFromDetection(
            frame,
            faceDetection
        )
        // The eye box is relative to the face rectangle, so faceRect's origin is added when the
        // submat ranges are built.
        val eyeRect = faceStateRect(faceRect, faceState)

        val rgbMat = Mat()
        val hsvMat = Mat()
        var submat: Mat? = null
        try {
            // Drop the alpha channel
            Imgproc.cvtColor(frame, rgbMat, Imgproc.COLOR_RGBA2RGB)

            // Convert to HLS
            Imgproc.cvtColor(rgbMat, hsvMat, Imgproc.COLOR_BGR2HLS)

            // Create submat to cover the eye area
            val rows = Range(
                faceRect.y + eyeRect.y - 10,
                faceRect.y + eyeRect.y + eyeRect.height + 10
            )
            val cols = Range(
                faceRect.x + eyeRect.x - 10,
                faceRect.x + eyeRect.x + eyeRect.width + 10
            )
            // The eye box is widened by 10 pixels on every side, and these padded ranges must lie
            // inside the frame; the submat is a view into hsvMat's data.
            submat = Mat(hsvMat, rows, cols)

            // Channel 1 of HLS is the lightness
            val sum = Core.sumElems(submat)

            // This is the total of channel 1 over all pixels, not a mean, so a larger eye box
            // gives a larger value at equal brightness.
            return sum.`val`[1]
        } finally {
            // Native buffers are freed on every exit path, with the submat view released before
            // the matrix it points into.
            submat?.release()
            hsvMat.release()
            rgbMat.release()
        }
    }

    fun faceRectFromDetection(
        frame: Mat,
        faceDetection: FaceDetection
    ): FaceRect {

        // Detection coordinates lie in a square of side scale; e.g. a 640-wide frame with scale
        // 224 gives sx≈2.857, so left=112 maps to xMin=320.
        val sx = frame.size().width / faceDetection.scale
        val sy = frame.size().height / faceDetection.scale
        var xMin: Double = faceDetection.boundingBox.left * sx
        var yMin: Double = faceDetection.boundingBox.top * sy
        var xMax: Double = faceDetection.boundingBox.right * sx
        var yMax: Double = faceDetection.boundingBox.bottom * sy
        // Edges out of range are pulled in: negative minima become 1, and maxima past the frame
        // become the size minus 1.
        if (xMin < 0) {
            xMin = 1.0
        }
        if (yMin < 0) {
            yMin = 1.0
        }
        if (xMax > frame.size().width) {
            xMax = frame.size().width - 1
        }
        if (yMax > frame.size().height) {
            yMax = frame.size().height - 1
        }

        // Width and height are rounded from the unrounded edges, so x+width can differ by one
        // pixel from the rounded xMax.
        val faceRect = FaceRect(xMin.roundToInt(), yMin.roundToInt(), (xMax - xMin).roundToInt(), (yMax - yMin).roundToInt())
        Timber.d(
            "getFaceRect: " +
                    "xMin ${faceRect.x}, " +
                    "yMin ${faceRect.y}, " +
                    "xMax ${xMax.roundToInt()}, " +
                    "yMax ${yMax.roundToInt()}"
        )

        return faceRect
    }

    fun faceStateRect(
        faceRect: FaceRect,
        faceState: FaceState
    ): FaceRect {
        // This uses the same scaling and clamping as faceRectFromDetection, but the face-part
        // square has side sourceInputSize and maps onto the face rectangle, so the result is
        // relative to faceRect's top-left corner.
        val sxFaceState: Double = faceRect.size().width / faceState.sourceInputSize
        val syFaceState: Double = faceRect.size().height / faceState.sourceInputSize
        var xMin: Double = faceState.coordinates.left *sxFaceState
        var yMin: Double = faceState.coordinates.top * syFaceState
        var xMax: Double = faceState.coordinates.right *sxFaceState
        var yMax: Double =  faceState.coordinates.bottom * syFaceState
        if (xMin < 0) {
            xMin = 1.0
        }
        if (yMin < 0) {
            yMin = 1.0
        }
        if (xMax > faceRect.size().width) {
            xMax = faceRect.size().width - 1
        }
        if (yMax > faceRect.size().height) {
            yMax = faceRect.size().height - 1
        }
        val faceStateRect = FaceRect(xMin.roundToInt(), yMin.roundToInt(), (xMax - xMin).roundToInt(), (yMax - yMin).roundToInt())
        Timber.d(
            "getFaceStateRect coordinates based on the face: " +
                    "facePart ${faceState.facePart}, " +
                    "xMin ${faceStateRect.x}, " +
                    "yMin ${faceStateRect.y}, " +
                    "xMax ${xMax.roundToInt()}, " +
                    "yMax ${yMax.roundToInt()}"
        )
        // The xMax and yMax expressions reduce to faceRect.x + round(xMax) and faceRect.y +
        // round(yMax).
        Timber.d(
            "getFaceStateRect coordinates based on the frame: " +
                    "facePart ${faceState.facePart.toString()}, " +
                    "xMin ${faceRect.x + faceStateRect.x}, " +
                    "yMin ${faceRect.y + faceStateRect.y}, " +
                    "xMax ${(faceRect.x + faceRect.width) - (faceRect.width - xMax.roundToInt())}, " +
                    "yMax ${(faceRect.y + faceRect.height) - (faceRect.height - yMax.roundToInt())}"
        )
        return faceStateRect
    }

    fun computeEyeOffsets(
        frame: Mat,
        faceDetection: FaceDetection,
        faceStates: List<FaceState>
    ): Pair<Double, Double> {
        val faceRect = faceRectFromDetection(
            frame,
            faceDetection
        )
        val rightEyeState = findRightEyeState(faceStates)
        val rightEyeRect: FaceRect? = rightEyeState?.let {
            faceStateRect(
                faceRect,
                it
            )
        }
        val leftEyeState = findLeftEyeState(faceStates)
        val leftEyeRect: FaceRect? = leftEyeState?.let {
            faceStateRect(
                faceRect,
                it
            )
        }

        // height/2 uses integer division before widening; e.g. y=100 and height=81 give a middle
        // of 140.0.
        val yNoseWrtFrame = faceRect.y.toDouble() + (faceRect.height + faceRect.y - faceRect.y) / 2
        // Both eye states must be present, because a missing one makes !! throw
        // NullPointerException.
        val yLeftEyeWrtFrame =
            faceRect.y.toDouble() + leftEyeRect!!.y + (leftEyeRect.height + leftEyeRect.y - leftEyeRect.y) / 2
        val yRightEyeWrtFrame =
            faceRect.y.toDouble() + rightEyeRect!!.y + (rightEyeRect.height + rightEyeRect.y - rightEyeRect.y) / 2


        // Absolute distances give the same offset for an eye above or below the middle.
        val leftEyeOffsets = abs(yLeftEyeWrtFrame - yNoseWrtFrame)
        val rightEyeOffsets = abs(yRightEyeWrtFrame - yNoseWrtFrame)

        return Pair(leftEyeOffsets, rightEyeOffsets)
    }

    /**
     * Returns the first right-eye state in list order, whether open or closed, or null if there is
     * none; findLeftEyeState does the same for the left eye.
     */
    fun findRightEyeState(faceStates: List<FaceState>): FaceState? {
        for (faceState in faceStates) {
            when (faceState.facePart) {
                EyeState.RIGHT_EYE_OPEN, EyeState.RIGHT_EYE_CLOSE -> return faceState
                else -> {
                }
            }
        }
        return null
    }

    fun findLeftEyeState(faceStates: List<FaceState>): FaceState? {
        for (faceState in faceStates) {
            when (faceState.facePart) {
                EyeState.LEFT_EYE_OPEN, EyeState.LEFT_EYE_CLOSE -> return faceState
                else -> {
                }
            }
        }
        return null
    }
}
