package io.talbevo.sdk.core.builder

import io.talbevo.sdk.core.specifications.FacialRecognitionSpecification

/** Builds the face step's specification; by default any match level and three attempts. */
class FacialRecognitionConfigurationBuilder {
    private var minimumMatchLevel = 0
    private var maxAttempts = 3

    fun setScanMinimumMatchLevel(level: Int) = apply { minimumMatchLevel = level }

    fun setMaxAttempts(attempts: Int) = apply { maxAttempts = attempts }

    fun build(): FacialRecognitionSpecification {
        require(maxAttempts > 0) { "maxAttempts must be at least 1" }
        return FacialRecognitionSpecification(minimumMatchLevel, maxAttempts)
    }
}
