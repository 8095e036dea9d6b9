/*
 * Turns a buffer of 256x256 floats into an OpenCV Mat and measures what share of its pixels fall
 * inside a value range. toGrayscaleMat reads one float per pixel, expected between 0 and 1, and
 * builds opaque gray ARGB ints. It wraps them as a four-channel 8-bit Mat and converts that Mat in
 * place with Imgproc.cvtColor code 10. percentInRange then reports the matching pixels as a
 * percentage of 65536.
 */
package io.talbevo.sdk

import android.graphics.Color
import android.os.Build
import org.opencv.core.CvType
import org.opencv.core.Scalar as ScalarValue
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.opencv.core.Core
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc
import org.tensorflow.lite.Interpreter

class ImageQualityAnalyzer(val interpreter: Interpreter) {
    var nativeHandle: Long = 0

    companion object {
        @JvmStatic
        fun toGrayscaleMat(buffer: ByteBuffer): Mat? {
            buffer.rewind()
            val size = buffer.remaining()
            // An empty buffer gives null; a non-empty one must hold at least 65536 floats, or the
            // loop throws BufferUnderflowException.
            if (size == 0) return null

            // 256 x 256 input pixels
            val pixels = IntArray(65536)
            for (i in pixels.indices) {
                val g = buffer.float
                pixels[i] = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Color.valueOf(g, g, g).toArgb()
                } else {
                    // Below Android O the value is rounded to the nearest byte, e.g. g = 0.5 gives
                    // 128, which fills all three color bytes under alpha 0xff.
                    val c = (g * 255.0f + 0.5f).toInt()
                    0xff shl 24 or (c shl 16) or (c shl 8) or c
                }
            }

            val rgbaByteBuffer = ByteBuffer.allocateDirect(pixels.size * 4)
            rgbaByteBuffer.order(ByteOrder.nativeOrder())
            val rgbaIntBuffer = rgbaByteBuffer.asIntBuffer()
            rgbaIntBuffer.put(pixels)
            rgbaIntBuffer.rewind()

            val mat = Mat(256, 256, CvType.CV_8UC4, rgbaByteBuffer)
            Imgproc.cvtColor(mat, mat, 10)
            return mat
        }

        @JvmStatic
        fun percentInRange(
            mat: Mat,
            lowerThreshold: Double,
            upperTreshold: Double
        ): Double {
            val rangedMat = Mat.zeros(mat.size(), mat.type())
            try {
                Core.inRange(
                    mat,
                    ScalarValue(lowerThreshold),
                    ScalarValue(upperTreshold),
                    rangedMat
                )
                val count = Core.countNonZero(rangedMat)
                // The divisor assumes a 256x256 Mat, e.g. 16384 pixels within range gives 25.0.
                return count / 65536.0 * 100
            } finally {
                rangedMat.release()
            }
        }
    }
}
