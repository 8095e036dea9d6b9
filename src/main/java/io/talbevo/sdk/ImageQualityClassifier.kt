/*
 * Turns the image-quality model's score array into one of eight ImageQualityLabel values by
 * picking the highest score.
 */
package io.talbevo.sdk

import org.tensorflow.lite.Interpreter

internal class ImageQualityClassifier(val interpreter: Interpreter) {
    var startTime: Long = 0

    companion object {
        /** Returns the label with the highest score. */
        fun classify(result: FloatArray): ImageQualityLabel {
            var maxIndex = 0
            // Starting at -1 means an empty array, or one whose scores are all at or below -1,
            // yields index 0 and CLEAR. Ties keep the earliest index.
            var maxValue = -1.0f
            for (i in result.indices) {
                val score = result[i]
                if (score > maxValue) {
                    maxIndex = i
                    maxValue = score
                }
            }
            // A highest score at index 8 or above throws UnsupportedOperationException.
            return when (maxIndex) {
                0 -> ImageQualityLabel.CLEAR
                1 -> ImageQualityLabel.BLURRED
                2 -> ImageQualityLabel.NOISE
                3 -> ImageQualityLabel.BLURRED_NOISE
                4 -> ImageQualityLabel.HAZED
                5 -> ImageQualityLabel.BLURRED_HAZED
                6 -> ImageQualityLabel.NOISE_HAZED
                7 -> ImageQualityLabel.BLURRED_NOISE_HAZED
                else -> throw UnsupportedOperationException()
            }
        }
    }
}
