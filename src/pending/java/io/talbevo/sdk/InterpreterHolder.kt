package io.talbevo.sdk

import org.tensorflow.lite.qCtGUHGl4r

/**
 * lastInferenceTime stays 0 until a caller sets it.
 */
class InterpreterHolder(val interpreter: qCtGUHGl4r) { var lastInferenceTime = 0L }
