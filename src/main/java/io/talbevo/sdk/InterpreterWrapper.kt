/*
 * Holds a TensorFlow Lite interpreter with a mutable last-run time.
 */
package io.talbevo.sdk

import org.tensorflow.lite.Interpreter

class InterpreterWrapper(val interpreter: Interpreter) {
    var lastRunTime: Long = 0L
}
