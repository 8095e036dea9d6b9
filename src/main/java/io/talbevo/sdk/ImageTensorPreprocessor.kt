/*
 * Converts an OpenCV Mat into a flat FloatBuffer for TensorFlow Lite through a companion
 * extension; the class holds an Interpreter and lastInferenceTime.
 */
package io.talbevo.sdk

import org.opencv.core.Size as ImageSize
import java.nio.FloatBuffer
import org.opencv.core.Mat
import org.opencv.core.CvType
import org.opencv.imgproc.Imgproc
import org.tensorflow.lite.Interpreter

class ImageTensorPreprocessor(val interpreter: Interpreter) {

    var lastInferenceTime: Long = 0

    companion object {
        // Resizes the image to a square of the given size and returns its pixel values divided by 255
        @JvmStatic
        fun Mat.toNormalizedFloatBuffer(imageSize: Double): FloatBuffer {
            // These scratch Mats hold each step's output; the finally block releases their native
            // memory even when a step throws.
            val rgb = Mat()
            val floatRgb = Mat()
            val bufferRgb = Mat()
            try {
                Imgproc.resize(this, rgb, ImageSize(imageSize, imageSize))
                Imgproc.cvtColor(rgb, floatRgb, 4)
                floatRgb.convertTo(bufferRgb, CvType.CV_32F)
                // The length is pixels times channels; for example, 224 by 224 with three channels
                // gives 150528 floats, with channels interleaved per pixel.
                val rgbSize = bufferRgb.total() * bufferRgb.channels()
                val rgbBuffer = FloatArray(rgbSize.toInt())
                bufferRgb.get(0, 0, rgbBuffer)
                for (i in rgbBuffer.indices) {
                    rgbBuffer[i] /= 255f
                }
                return FloatBuffer.wrap(rgbBuffer)
            } finally {
                rgb.release()
                floatRgb.release()
                bufferRgb.release()
            }
        }
    }

}
