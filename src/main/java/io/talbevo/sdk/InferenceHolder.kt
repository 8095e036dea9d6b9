/*
 * Pairs a TensorFlow Lite interpreter with a mutable last-inference time.
 */
package io.talbevo.sdk

import org.tensorflow.lite.Interpreter

class InferenceHolder(val interpreter: Interpreter) {
    var lastInferenceTime: Long = 0L
}
