/*
 * Runs a TensorFlow Lite model over a face crop and turns its grid output into labelled mouth and
 * eye boxes. preprocessFrame builds the 224 by 224 float input that detect passes to the
 * interpreter. detect keeps grid cells whose score reaches 0.5 and whose box has positive area,
 * picks one of five parts for each, and hands the list to suppressOverlappingFaces. That pass
 * drops boxes overlapping a kept one and keeps one box per mouth or eye side.
 */
package io.talbevo.sdk

import android.os.SystemClock
import io.talbevo.sdk.FaceMath.faceRectFromDetection
import io.talbevo.sdk.FaceMath.toBoundingBox
import org.opencv.core.Size
import org.opencv.core.Mat
import org.opencv.core.CvType
import org.opencv.imgproc.Imgproc
import org.tensorflow.lite.Interpreter
import java.nio.FloatBuffer
import java.util.ArrayList
import java.util.Collections

internal class EyesMouthDetector(val interpreter: Interpreter) {

    /**
     * After a successful detect this holds the run time in milliseconds; while the interpreter
     * runs, it briefly holds the start timestamp instead.
     */
    var inferenceTime: Long = 0

    /**
     * Any Exception from reading shapes, running the model or decoding cells is caught, and the
     * caller gets an empty list with the same profile text instead of a throw.
     */
    fun detect(inputBuffer: FloatBuffer): EyesMouthDetectionResult {
        return try {
            inferenceTime = SystemClock.uptimeMillis()
            // The output is read as [batch, rows, columns, values per cell], and only batch 0 is
            // used. Each cell needs at least ten values: a score, four box values and five part
            // scores. A shorter cell makes the slices throw, which ends in the empty result.
            val outputShape = interpreter.getOutputTensor(0).shape()
            val height = outputShape[1]
            val width = outputShape[2]
            val dim = outputShape[3]

            val output = Array(1) { Array(height) { Array(width) { FloatArray(dim) } } }
            interpreter.run(inputBuffer, output)
            val endTime = SystemClock.uptimeMillis()
            inferenceTime = endTime - inferenceTime
            val result = ArrayList<FaceState>()
            for (h in 0 until height) {
                for (w in 0 until width) {
                    val score =  output[0][h][w][0]

                    // Step-1: Filtered by score
                    val isPositive =  score >= 0.5
                    // The threshold is inclusive, so a score of exactly 0.5 is kept.
                    if (isPositive) {
                        val boundingBox = toBoundingBox(
                            output[0][h][w].sliceArray(IntRange(1, 4)),
                            h, w, width, height
                        )

                        // Step-2: Filtered by invalid face position
                        if (boundingBox.area > 0) {

                            // The loop picks the largest of the five part scores, keeping the
                            // first on ties. For example [0.1, 0.7, 0.2, 0.05, 0.3] gives index 1,
                            // a right eye open. Because max starts at -1, if every score is -1 or
                            // lower, index 0 (mouth) is chosen.
                            val tempOutput = output[0][h][w].sliceArray(IntRange(5, 9))
                            var max = -1.0f
                            var indexOfMax = 0
                            for (i in tempOutput.indices) {
                                if (tempOutput[i] > max) {
                                    max = tempOutput[i]
                                    indexOfMax = i
                                }
                            }


                            val facePart: EyeState = when (indexOfMax) {
                                0 -> EyeState.MOUTH
                                1 -> EyeState.RIGHT_EYE_OPEN
                                2 -> EyeState.LEFT_EYE_OPEN
                                3 -> EyeState.RIGHT_EYE_CLOSE
                                4 -> EyeState.LEFT_EYE_CLOSE
                                else -> throw UnsupportedOperationException()
                            }


                            // Step-3: Collect face information
                            val resultMessage = StringBuilder().apply {
                                append("facePart $facePart, ")
                                    .append("score ${"%.4f".format(score)}, ")
                                    .append("coordinates: ")
                                    .append("xMin: ")
                                    .append("%.4f".format(boundingBox.xMin)).append(", ")
                                    .append("xMax: ")
                                    .append("%.4f".format(boundingBox.xMax)).append(", ")
                                    .append("yMin: ")
                                    .append("%.4f".format(boundingBox.yMin)).append(", ")
                                    .append("yMax: ")
                                    .append("%.4f".format(boundingBox.yMax))
                            }.toString()
                            result.add(FaceState(facePart, boundingBox, score))
                        }
                    }

                }
            }
            // Suppression runs once over the candidates from every cell, so neighbouring cells
            // reporting the same part collapse into one box.
            val resultAfterSuppression = suppressOverlappingFaces(result)
            val profileMessage = StringBuilder()
                .append("Model type: EyesMouthDetectionModelExecutor").appendLine()
                .append("Input Image Size: 224.0 x 224.0").appendLine()
                .append("Model execution time: $inferenceTime ms").appendLine().toString()

            return EyesMouthDetectionResult(resultAfterSuppression, profileMessage)
        } catch (e: Exception) {
            val profileMessage = StringBuilder()
                .append("Model type: EyesMouthDetectionModelExecutor").appendLine()
                .append("Input Image Size: 224.0 x 224.0").appendLine()
                .append("Model execution time: $inferenceTime ms").appendLine().toString()
            EyesMouthDetectionResult(Collections.emptyList(), profileMessage)
        }

    }

    companion object {
        /**
         * Crops the frame to the rect that faceRectFromDetection builds, resizes it to 224 by 224,
         * converts its colour with code 3, turns it into 32-bit floats and divides each value by
         * 255, so 8-bit input lands between 0 and 1.
         */
        fun preprocessFrame(frame: Mat, faceDetection: FaceDetection): FloatBuffer {
            val faceRect = faceRectFromDetection(frame, faceDetection)
            val face = Mat(frame, faceRect)
            val resizedFace = Mat()
            val rgbFace = Mat()
            val floatMat = Mat()
            try {
                Imgproc.resize(face, resizedFace, Size(224.0, 224.0))
                Imgproc.cvtColor(resizedFace, rgbFace, 3)
                rgbFace.convertTo(floatMat, CvType.CV_32F)

                // With three channels this is 224 × 224 × 3 = 150528 floats, copied from the float
                // Mat into a Java array.
                val pixels = (floatMat.total() * floatMat.channels()).toInt()
                val buffer = FloatArray(pixels)
                floatMat.get(0, 0, buffer)

                for (i in 0 until pixels) {
                    buffer[i] = buffer[i] / 255f
                }
                // The array lives in JVM memory, so the buffer stays valid after the finally block
                // releases the native Mats.
                return FloatBuffer.wrap(buffer)
            } finally {
                // Frees the native memory of every intermediate Mat, including the crop, whether
                // or not a step above throws.
                resizedFace.release()
                rgbFace.release()
                floatMat.release()
                face.release()
            }
        }

        /**
         * The candidates are ordered with DescendingScoreComparator, and the first is always kept.
         * Each later candidate is kept only if its overlap ratio with every kept box is at most
         * 0.8 and no kept box already has its part.
         */
        fun suppressOverlappingFaces(result: ArrayList<FaceState>): List<FaceState> {
            // An empty or one-item list comes back as the same instance, with no sorting.
            if (result.isEmpty() || result.size == 1) return result

            val sortedFaces = result.sortedWith(DescendingScoreComparator<FaceState>())

            val selectedFaces = ArrayList<FaceState>()
            selectedFaces.add(sortedFaces[0])

            for (i in 1 until sortedFaces.size) {
                val currentFace = sortedFaces[i]
                var isOverlapping = false

                for (selected in selectedFaces) {
                    val xMin = maxOf(currentFace.coordinates.xMin, selected.coordinates.xMin)
                    val yMin = maxOf(currentFace.coordinates.yMin, selected.coordinates.yMin)
                    val xMax = minOf(currentFace.coordinates.xMax, selected.coordinates.xMax)
                    val yMax = minOf(currentFace.coordinates.yMax, selected.coordinates.yMax)


                    val intersectionArea = maxOf(0.0, xMax - xMin) * maxOf(0.0, yMax - yMin)

                    val boxAArea =
                        (currentFace.coordinates.yMax - currentFace.coordinates.yMin) * (currentFace.coordinates.xMax - currentFace.coordinates.xMin)
                    val boxBArea =
                        (selected.coordinates.yMax - selected.coordinates.yMin) * (selected.coordinates.xMax - selected.coordinates.xMin)

                    val unionArea = boxAArea + boxBArea - intersectionArea
                    // For example, a box from 0 to 1 on both axes and a box from 0 to 1 by 0 to
                    // 0.9 give an intersection of 0.9 and a union of 1.0 + 0.9 − 0.9 = 1.0. The
                    // ratio is 0.9, so the second box is dropped.
                    val intersectionOverUnion = intersectionArea / unionArea

                    if (intersectionOverUnion > 0.8) {
                        isOverlapping = true
                        break
                    }
                }

                if (!isOverlapping) {
                    // Keep at most one mouth, one right eye and one left eye
                    val part = currentFace.facePart
                    val isMouth = part == EyeState.MOUTH
                    val isRightEye = part == EyeState.RIGHT_EYE_OPEN || part == EyeState.RIGHT_EYE_CLOSE
                    val isLeftEye = part == EyeState.LEFT_EYE_OPEN || part == EyeState.LEFT_EYE_CLOSE
                    // Open and closed states of one eye count as the same part. Since candidates
                    // arrive in sorted order, the first one of each part wins.
                    val isDuplicatePart = selectedFaces.any { selected ->
                        val selectedPart = selected.facePart
                        (isMouth && selectedPart == EyeState.MOUTH) ||
                            (isRightEye && (selectedPart == EyeState.RIGHT_EYE_OPEN || selectedPart == EyeState.RIGHT_EYE_CLOSE)) ||
                            (isLeftEye && (selectedPart == EyeState.LEFT_EYE_OPEN || selectedPart == EyeState.LEFT_EYE_CLOSE))
                    }
                    if (!isDuplicatePart) {
                        selectedFaces.add(currentFace)
                    }
                }
            }

            return selectedFaces
        }
    }
}
