/*
 * Measures glare on a single-channel image and provides helpers that prepare masks and tensors at
 * a fixed 256 x 256 size. detectGlare blacks out per-document regions from maskRegions, binarises
 * the image, and counts bright pixels twice: once inside glareFreeMask and once over the whole
 * frame. It reports both counts as percentages and sets a glare flag from them. The companion
 * helpers resize, normalise, crop and convert between Mat, FloatBuffer and ByteBuffer forms,
 * sharing the companion's structuring-element kernels.
 */
package io.talbevo.sdk

import android.graphics.Color
import android.os.Build
import android.os.SystemClock
import org.opencv.core.Rect
import org.opencv.core.CvType
import org.opencv.core.Scalar
import org.opencv.core.Point
import org.opencv.core.Size
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import org.opencv.core.Core
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc
import org.tensorflow.lite.Interpreter

class GlareDetectionExecutor(val interpreter: Interpreter) {
    /**
     * Must hold SystemClock.uptimeMillis() taken just before detectGlare runs. detectGlare
     * overwrites it with the elapsed milliseconds, so it has to be set again before every call or
     * the next log shows a wrong time.
     */
    var startTime: Long = 0

    /**
     * Takes ownership of bitmap and glareFreeMask: both are released in the finally block, so
     * callers must not use them afterwards. When bitmap is null, both percentages stay -1.0 and
     * hasGlare stays false, but a result is still returned.
     */
    fun detectGlare(
        bitmap: Mat?,
        glareFreeMask: Mat,
        bankCallback: BankCallback?
    ): GlareDetectionModelResult {

        var glarePixelsPourcentage: Double = -1.0
        var glarePourcentageFull: Double = -1.0
        var hasGlare = false

        val IdModelBlackAndWhiteImage = Mat()
        val IdModelGrayScaleImage = Mat()
        val IdModelWhiteMaskImage = Mat()
        val AllImageBlackAndWhiteImage = Mat()
        val AllImageWhiteMaskImage = Mat()

        try {
            bitmap?.let { mat ->
                bankCallback?.let {
                    // Only document types listed in maskRegions get regions blacked out; any other
                    // type is binarised unchanged.
                    if (maskRegions.containsKey(it)) {
                        val regions = maskRegions[it]!!

                        regions.forEach { region ->
                            val ratioTop = ((region.top - 0.05) / (1 - 0.05 - 0.02)).coerceAtLeast(0.0)
                            val ratioBottom = ((region.bottom - 0.05) / (1 - 0.05 - 0.02)).coerceAtLeast(0.0)
                            val ratioLeft = ((region.left - 0.02) / (1 - (0.02 * 2))).coerceAtLeast(0.0)
                            val ratioRight = ((region.right - 0.02) / (1 - (0.02 * 2))).coerceAtLeast(0.0)

                            // The scaling assumes a 256 x 256 mat; the example region becomes x 0,
                            // y 29, width 66, height 105.
                            val x = (ratioLeft * 256.0).toInt()
                            val y = (ratioTop * 256.0).toInt()
                            val width = (ratioRight * 256.0).toInt() - x
                            val height = (ratioBottom * 256.0).toInt() - y

                            // Thickness -1 fills the rectangle with 0, so masked pixels can never
                            // pass the threshold and count as glare.
                            Imgproc.rectangle(mat, Rect(x, y, width, height), Scalar(0.0), -1)
                        }
                    }
                }

                // Both copies are binarised the same way: pixels above 38.25 become 255 and all
                // others 0. One copy is later limited to glareFreeMask, while the other measures
                // the whole frame.
                Imgproc.threshold(mat, IdModelBlackAndWhiteImage, 38.25, 255.0, Imgproc.THRESH_BINARY)
                Imgproc.threshold(mat, AllImageBlackAndWhiteImage, 38.25, 255.0, Imgproc.THRESH_BINARY)

                val border = 2

                Imgproc.morphologyEx(IdModelBlackAndWhiteImage, IdModelGrayScaleImage, border, kernel3x3)
                Imgproc.morphologyEx(AllImageBlackAndWhiteImage, AllImageWhiteMaskImage, border, kernel3x3)

                // Only pixels that are non-zero in both the processed image and glareFreeMask
                // survive, so the mask must match the image size.
                Core.bitwise_and(IdModelGrayScaleImage, glareFreeMask, IdModelWhiteMaskImage)
                val glarePixelsCount = Core.countNonZero(IdModelWhiteMaskImage).toDouble()
                // The percentage is taken over the whole image area, not the mask area. On 65536
                // pixels, 46 surviving pixels give about 0.070%.
                glarePixelsPourcentage = glarePixelsCount / (IdModelWhiteMaskImage.size().width * IdModelWhiteMaskImage.size().height) * 100.00

                val glareFullPixelsCount = Core.countNonZero(AllImageWhiteMaskImage).toDouble()
                glarePourcentageFull = glareFullPixelsCount / (AllImageWhiteMaskImage.size().width * AllImageWhiteMaskImage.size().height) * 100.00

                // Either limit sets the flag: on a 256 x 256 image that is 46 masked pixels
                // (0.07%) or 197 pixels anywhere (0.3%).
                hasGlare = glarePixelsPourcentage >= 0.07 || glarePourcentageFull >= 0.3
            }

            startTime = SystemClock.uptimeMillis() - startTime

            val executionLog = StringBuilder()
            executionLog.append("Model execution time: $startTime ms\n")
            // The header goes before the timing line and always reports 256 x 256, whatever the
            // input size.
            executionLog.insert(0, "Model type: GlareDetectionModelExecutor\nInput Image Size: " + 256 + " x " + 256 + "\n")

            return GlareDetectionModelResult(
                glarePixelsPourcentage,
                glarePourcentageFull,
                hasGlare,
                executionLog.toString(),
            )
        } finally {
            bitmap?.release()
            glareFreeMask.release()

            IdModelBlackAndWhiteImage.release()
            IdModelGrayScaleImage.release()
            IdModelWhiteMaskImage.release()
            AllImageBlackAndWhiteImage.release()
            AllImageWhiteMaskImage.release()
        }
    }

    companion object {
        /**
         * Keys are document types. Each MaskCoordinatesRatio gives top, bottom, left and right as
         * fractions of the uncropped image, so 0f to 1f spans a whole side.
         */
        val maskRegions = mapOf(
            BankCallback.BACK_UAE_ID_NEW to listOf( // ID MASK
                MaskCoordinatesRatio(0.157f, 0.54f, 0f, 0.27f),
                MaskCoordinatesRatio(0.605f, 0.687f, 0f, 1f)
            ),
            BankCallback.FRONT_UAE_ID_OLD to listOf( // ID MASK
                MaskCoordinatesRatio(0.25f, 0.575f, 0.05f, 0.3f),
                MaskCoordinatesRatio(0.431f, 1f, 0.705f, 1f)
            ),
            BankCallback.FRONT_UAE_ID_NEW to listOf( // ID MASK
                MaskCoordinatesRatio(0.207f, 0.72f, 0f, 0.309f)
            ),
            BankCallback.BACK_IRQ_ID to listOf( // ID MASK
                MaskCoordinatesRatio(0.482f, 0.582f, 0f, 1f)
            ),
            BankCallback.PASSPORT to listOf( // PASSPORT MASK
                MaskCoordinatesRatio(0.12f, 0.73f, 0f, 0.275f)
            ),
            BankCallback.BACK_KWT_ID to listOf( // ID MASK
                MaskCoordinatesRatio(0.268f, 0.556f, 0.06f, 0.266f)
            ),
            BankCallback.BACK_KWT_ID_RESIDENT_V2 to listOf( // ID MASK
                MaskCoordinatesRatio(0.274f, 0.55f, 0.066f, 0.29f)
            ),
            BankCallback.BACK_TUR_ID to listOf( // ID MASK
                MaskCoordinatesRatio(0.293f, 0.582f, 0.074f, 0.262f)
            ),
            BankCallback.FRONT_QAT_ID_NATIONAL to listOf( // ID MASK
                MaskCoordinatesRatio(0.268f, 0.565f, 0.051f, 0.265f)
            ),
            BankCallback.FRONT_QAT_ID_RESIDENT_V1 to listOf( // ID MASK
                MaskCoordinatesRatio(0.271f, 0.559f, 0.067f, 0.266f)
            ),
            BankCallback.BACK_SDN_ID_NEW to listOf( // ID MASK
                MaskCoordinatesRatio(0.304f, 0.56f, 0.07f, 0.274f)
            ),
            BankCallback.FRONT_UAE_VL to listOf(
                MaskCoordinatesRatio(0.000f, 0.230f, 0.378f, 0.623f)
            )
        )

        val kernel7x7: Mat = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, Size(7.0, 7.0))
        val kernel15x15: Mat = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, Size(15.0, 15.0))
        val kernel11x7: Mat = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, Size(11.0, 7.0))
        val kernel3x3: Mat = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, Size(3.0, 3.0))

        /**
         * Builds a 256 x 256 float mask through resize, colour conversion, morphology with the
         * 15x15 kernel, dilation, thresholding and erosion. The intermediates are released in the
         * finally block, while the returned CV_32F Mat belongs to the caller.
         */
        fun denoiseMask(mask: Mat): Mat {
            val resized = Mat()
            val small = Mat()
            val closed = Mat()
            val tophat = Mat()
            val thresholded = Mat()
            val opened = Mat()

            try {
                Imgproc.resize(mask, resized, Size(256.0, 256.0))
                Imgproc.cvtColor(resized, small, 10)
                Imgproc.morphologyEx(small, closed, 6, kernel15x15)
                Imgproc.dilate(closed, tophat, kernel7x7, Point(-1.0, -1.0))

                // A maxval of 1.0 instead of 255 leaves the float result holding only 0.0 and 1.0.
                Imgproc.threshold(tophat, thresholded, 30.0, 1.0, Imgproc.THRESH_BINARY)
                // Size takes width first, so this kernel is 11 wide and 7 tall.
                Imgproc.erode(thresholded, opened, kernel11x7)

                val cropResult = Mat()
                opened.convertTo(cropResult, CvType.CV_32F)

                return cropResult
            } finally {
                resized.release()
                small.release()
                closed.release()
                tophat.release()
                thresholded.release()
                opened.release()
            }
        }

        /**
         * Resizes to 256 x 256, widens to float without scaling, then divides every channel value
         * by 255, so 255 becomes 1.0 and 51 becomes 0.2.
         */
        fun toNormalizedBuffer(mat: Mat): FloatBuffer {
            val inputBitmapResized = Mat()
            val inputBitmapRGB = Mat()
            try {
                Imgproc.resize(mat, inputBitmapResized, Size(256.0, 256.0))
                inputBitmapResized.convertTo(inputBitmapRGB, CvType.CV_32F)

                // total() counts pixels, so channels are multiplied in: a 3-channel input gives
                // 256 * 256 * 3 = 196608 floats in row-major, channel-interleaved order.
                val totalElements = inputBitmapRGB.total() * inputBitmapRGB.channels()
                val tempBuffer = FloatArray(totalElements.toInt())
                inputBitmapRGB.get(0, 0, tempBuffer)

                for (i in tempBuffer.indices) {
                    tempBuffer[i] = tempBuffer[i] / 255f
                }
                val inputNormalized = FloatBuffer.wrap(tempBuffer)

                return inputNormalized
            } finally {
                inputBitmapResized.release()
                inputBitmapRGB.release()
            }
        }

        /**
         * Cuts 5% from the top and 2% from each other side, truncating each margin. A 256 x 256
         * input gives margins of 12, 5, 5 and 5 and Rect(5, 12, 246, 239).
         */
        fun cropBorders(binaryBitmap: Mat): Mat {
            val topPercent = binaryBitmap.rows() * 0.05
            val leftPercent = binaryBitmap.cols() * 0.02
            val rightPercent = binaryBitmap.cols() * 0.02
            val bottomPercent = binaryBitmap.rows() * 0.02

            val rect = Rect(
                leftPercent.toInt(),
                topPercent.toInt(),
                (binaryBitmap.cols() - (rightPercent.toInt() + leftPercent.toInt())),
                (binaryBitmap.rows() - (bottomPercent.toInt() + topPercent.toInt()))
            )

            // The Mat(Mat, Rect) constructor returns a view that shares the input's pixel data, so
            // writes to either one show in the other.
            return Mat(binaryBitmap, rect)
        }

        /**
         * Converts a buffer of 256 x 256 float values to a grayscale Mat.
         *
         * @param buffer The ByteBuffer to be converted.
         * @return The Mat built from the buffer, or null if the buffer is empty.
         */
        fun bufferToMat(buffer: ByteBuffer): Mat? {
            // Reading always starts at position 0. A non-empty buffer must hold at least 65536
            // floats in its own byte order, or getFloat throws BufferUnderflowException.
            buffer.rewind()
            if (buffer.remaining() == 0) {
                return null
            }

            val width = 256
            val height = 256
            val pixels = IntArray(width * height)

            for (i in pixels.indices) {
                val value = buffer.float
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Each float becomes an opaque grey pixel with equal red, green and blue, so 0
                    // maps to black and 1 maps to white.
                    pixels[i] = Color.valueOf(value, value, value).toArgb()
                } else {
                    // Rounds to the nearest integer: 0.5 gives 127.5 + 0.5 = 128.
                    val greyValue = (255 * value + 0.5f).toInt()
                    pixels[i] = 0xFF000000.toInt() or (greyValue shl 16) or (greyValue shl 8) or greyValue
                }
            }

            val buffer2 = ByteBuffer.allocateDirect(width * height * 4)
            // Native order lays each packed ARGB int out as the Mat's four 8-bit channels. Because
            // the three colour bytes are equal, byte order only moves the alpha byte.
            buffer2.order(ByteOrder.nativeOrder())
            buffer2.asIntBuffer().put(pixels).rewind()

            val matInput = Mat(256, 256, CvType.CV_8UC4, buffer2)

            Imgproc.cvtColor(matInput, matInput, 10)
            return matInput
        }
    }

    /**
     * detectGlare uses top and bottom as fractions of height and left and right as fractions of
     * width.
     */
    data class MaskCoordinatesRatio(
        val top: Float,
        val bottom: Float,
        val left: Float,
        val right: Float
    )
}
