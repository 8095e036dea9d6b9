/*
 * Runs a TensorFlow Lite face model on a prepared float input and turns each output cell scoring
 * at least 0.75 into a box via FaceMath. It then keeps only boxes that don't overlap an already
 * kept, higher-ranked box by an IoU above 0.8. detectFaces times the interpreter call in
 * inferenceTime, and getModelExecutionStats reports that time in a text summary returned with the
 * detections. A failing cell is skipped, while any other failure during the run yields an empty
 * list instead of an exception.
 */
package io.talbevo.sdk

import android.os.SystemClock
import java.nio.FloatBuffer
import kotlin.math.max
import kotlin.math.min
import org.tensorflow.lite.Interpreter

internal class FaceDetector(
    val interpreter: Interpreter
)  {

    /**
     * Holds the uptime mark while the model runs, then the run's duration in milliseconds.
     */
    var inferenceTime = 0L

    /**
     * Greedy overlap suppression: ranked candidates are kept one by one unless they overlap any
     * box kept so far. Lists of zero or one entry come back unchanged as the same object.
     */
    fun suppressOverlaps(detections: ArrayList<FaceDetection>): List<FaceDetection> {
        if (detections.isEmpty() || detections.size == 1) return detections
        // Sort the detections in descending order based on their confidence
        val sortedDetections = detections.sortedWith(DescendingRankComparator<FaceDetection>())
        val filteredDetections = ArrayList<FaceDetection>()
        // Add the detection with the highest confidence to the filtered list
        filteredDetections.add(sortedDetections.first())

        // Each candidate is compared only with kept boxes, never with suppressed ones, so a box
        // near a suppressed box can still be kept.
        for (i in 1 until sortedDetections.size){
            var shouldSuppress = false
            for (j in filteredDetections){
                // Calculate the Intersection over Union (IoU) between the detections
                val iou = calculateIoU(sortedDetections[i], j)
                // If the IoU is greater than the threshold, suppress the detection
                if(iou > 0.8) {
                    shouldSuppress = true
                    break
                }
            }
            if(!shouldSuppress) {
                // If the detection is not suppressed, add it to the filtered list
                filteredDetections.add(sortedDetections[i])
            }
        }

        // Return the filtered detections
        return filteredDetections
    }

    /**
     * Intersection over union of two boxes. For [0,0,2,2] and [1,1,3,3], the intersection is 1×1 =
     * 1 and the union is 4 + 4 − 1 = 7, so the IoU is about 0.143.
     */
    fun calculateIoU(detection1: FaceDetection, detection2: FaceDetection): Double {
        // Calculate the intersection
        val xMin = max(detection1.bbox.xMin, detection2.bbox.xMin)
        val yMin = max(detection1.bbox.yMin, detection2.bbox.yMin)
        val xMax = min(detection1.bbox.xMax, detection2.bbox.xMax)
        val yMax = min(detection1.bbox.yMax, detection2.bbox.yMax)
        // Clamping to zero matters: for disjoint boxes both spans can be negative, and their
        // product would then be a false positive area.
        val intersectionWidth = max(0.0, xMax - xMin)
        val intersectionHeight = max(0.0, yMax - yMin)
        val intersectionArea = intersectionWidth * intersectionHeight

        // Calculate the union
        val box1Area =
            (detection1.bbox.xMax - detection1.bbox.xMin) * (detection1.bbox.yMax - detection1.bbox.yMin)
        val box2Area =
            (detection2.bbox.xMax - detection2.bbox.xMin) * (detection2.bbox.yMax - detection2.bbox.yMin)
        val unionArea = box1Area + box2Area - intersectionArea

        // Calculate and return the IoU
        return intersectionArea / unionArea
    }


     fun detectFaces(inputByteBuffer: FloatBuffer): FaceDetectionResult2 {
        try {
            inferenceTime = SystemClock.uptimeMillis()
            // The output tensor is read as [batch, anchors, outputs, values], and the array is
            // allocated to exactly that shape so run can fill it.
            val outputShape = interpreter.getOutputTensor(0).shape()
            val num_anchors = outputShape[1]
            val num_outputs = outputShape[2]
            val num_values = outputShape[3]

            val outputArray = Array(1) { Array(num_anchors) { Array(num_outputs) { FloatArray(num_values) } } }


            interpreter.run(inputByteBuffer, outputArray)
            inferenceTime = SystemClock.uptimeMillis() - inferenceTime

            val detections = ArrayList<FaceDetection>()

            // Parse the model's outputs.
            for (i in 0 until num_anchors) {
                for (j in 0 until num_outputs) {
                    try {
                        val anchorArray = outputArray[0][i][j]
                        val score: Float = anchorArray[0]
                        // Value 0 of a cell is its score. Values 1 to 4 are the box data passed to
                        // FaceMath together with the cell's grid position (i, j).
                        if(score < 0.75) continue
                        // The range 1..4 is inclusive, giving four floats. A cell with fewer than
                        // five values throws here and is skipped by the catch below.
                        val anchor: FloatArray = anchorArray.sliceArray(1..4)
                        val bbox: BoundingBox = FaceMath.toBoundingBox(anchor, i, j, num_outputs, num_anchors)
                        if (bbox.area <= 0) continue
                        detections.add(FaceDetection(bbox, score))
                    } catch (ex: Exception) {
                        ex.message
                        // A failing entry is skipped; the other detections from this run are kept.
                        continue
                    }

                }
            }
            val filteredDetections = suppressOverlaps(detections)
            return FaceDetectionResult2(
                filteredDetections, getModelExecutionStats()
            )

        } catch (ex: Exception) {
            ex.message
        }
        // Reached only after the outer catch, so the stats still carry whatever inferenceTime held
        // at that point.
        return FaceDetectionResult2(
            emptyList(), getModelExecutionStats()
        )
    }

    private fun getModelExecutionStats(): String {
        val modelStats = StringBuilder()

        modelStats.append("Model type: FaceDetectionModelExecutor")
            .appendLine()
        // This size text is fixed and is not read from the input tensor.
        modelStats.append("Input Image Size: 224.0 x 224.0\n")
        modelStats.append("Model execution time: ").append(inferenceTime).append(" ms\n")

        return modelStats.toString()
    }
}
