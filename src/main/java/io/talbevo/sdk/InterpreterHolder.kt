/*
 * Pairs a TensorFlow Lite interpreter with a mutable last-inference time that starts at zero.
 */
package io.talbevo.sdk

import org.tensorflow.lite.Interpreter

class InterpreterHolder(val interpreter: Interpreter) { var lastInferenceTime = 0L }
