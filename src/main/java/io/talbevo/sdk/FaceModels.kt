package io.talbevo.sdk

/**
 * A box in the face models' 224 x 224 input square: its edges, size and area (an area of -1 marks
 * a box that fell outside the square). The eye and mouth detector reads the edges as x/y min/max.
 */
data class BoundingBox(
    val left: Double,
    val top: Double,
    val right: Double,
    val bottom: Double,
    val width: Double,
    val height: Double,
    val area: Double
) {
    val xMin: Double get() = left
    val yMin: Double get() = top
    val xMax: Double get() = right
    val yMax: Double get() = bottom
}

/** One face the face detector found: its box in the detector's input square and its score. */
data class FaceDetection(
    val bbox: BoundingBox,
    @JvmField val score: Float,
    /** The side of the square the box's coordinates are measured in. */
    val scale: Double = 224.0
) {
    val boundingBox: BoundingBox get() = bbox
    /** What overlapping detections are ranked by when the weaker ones are dropped: the score. */
    @JvmField val rank: Float = score
}

/** What the eye and mouth detector tells apart in a face. */
enum class EyeState { MOUTH, RIGHT_EYE_OPEN, LEFT_EYE_OPEN, RIGHT_EYE_CLOSE, LEFT_EYE_CLOSE }

/** The image quality classifier's classes, in the order of its output scores. */
enum class ImageQualityLabel { CLEAR, BLURRED, NOISE, BLURRED_NOISE, HAZED, BLURRED_HAZED, NOISE_HAZED, BLURRED_NOISE_HAZED }

/** The document sides the glare check knows, each with the regions of its printed photo or
 *  machine-readable zone that glare is not counted in. */
enum class BankCallback {
    BACK_UAE_ID_NEW, FRONT_UAE_ID_OLD, FRONT_UAE_ID_NEW, BACK_IRQ_ID, PASSPORT, BACK_KWT_ID,
    BACK_KWT_ID_RESIDENT_V2, BACK_TUR_ID, FRONT_QAT_ID_NATIONAL, FRONT_QAT_ID_RESIDENT_V1,
    BACK_SDN_ID_NEW, FRONT_UAE_VL
}

/**
 * The face quality model's verdict (FaceQualityDetectionModelExecutionResult): the face loader's quality model
 * (PE_QD) is the image quality classifier, so its verdict is one of that classifier's labels.
 */
typealias FaceQuality = ImageQualityLabel

/** The detectors' results under the names their callers use. */
typealias EyesMouthDetectionResult = EyesMouthDetectionModelExecutionResult
typealias GlareDetectionModelResult = GlareDetectionModelExecutionResult
