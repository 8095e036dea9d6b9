/*
 * Turns a buffer of 256×256 float grey levels into an opaque four-channel 8-bit OpenCV Mat. Each
 * float becomes an ARGB int, and the ints are written into a direct native-order buffer that the
 * Mat is built on.
 */
package io.talbevo.sdk

import android.graphics.Color
import android.os.Build
import org.opencv.core.CvType
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.opencv.core.Mat
import org.tensorflow.lite.Interpreter

class MatConverter(val interpreter: Interpreter) {
    companion object {
        fun convertToMat(buffer: ByteBuffer): Mat? {
            buffer.rewind()
            // An empty buffer gives null; otherwise it must hold at least 65536 floats, read in
            // the buffer's own byte order.
            if (buffer.remaining() == 0) return null
            val colors = IntArray(256 * 256)
            for (i in 0 until 256 * 256) {
                val color = buffer.getFloat()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val android_color = Color.valueOf(color, color, color)
                    colors[i] = android_color.toArgb()
                } else {
                    // Pack the grey level into an opaque ARGB pixel
                    val value = (0.5f + 255.0f * color).toInt()
                    // Worked example: a float of 0.5 gives (0.5 + 127.5).toInt() = 128, so the
                    // pixel is 0xFF808080.
                    colors[i] = (0xFF shl 24) or (value shl 16) or (value shl 8) or value
                }
            }
            val bitmap = ByteBuffer.allocateDirect(256 * 256 * 4)

            // With equal grey channels, byte order only moves the alpha byte's position within
            // each pixel.
            bitmap.order(ByteOrder.nativeOrder())

            val ib = bitmap.asIntBuffer()
            ib.put(colors)
            ib.rewind()

            return Mat(256, 256, CvType.CV_8UC4, bitmap)
        }
    }

    var handle: Long = 0

}
