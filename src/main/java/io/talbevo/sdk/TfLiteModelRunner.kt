/*
 * Wraps a TensorFlow Lite Interpreter and keeps an inference time that starts at zero.
 */
package io.talbevo.sdk

import org.tensorflow.lite.Interpreter

class TfLiteModelRunner(
    private val interpreter: Interpreter
) {
    private var inferenceTime: Long = 0L
}
