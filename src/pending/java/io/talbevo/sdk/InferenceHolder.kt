package io.talbevo.sdk

import org.tensorflow.lite.qCtGUHGl4r

class InferenceHolder(val interpreter: qCtGUHGl4r) {
    /**
     * Stays 0 until an inference time is stored.
     */
    var lastInferenceTime: Long = 0L
}
