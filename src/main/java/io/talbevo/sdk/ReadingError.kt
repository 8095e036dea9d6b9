package io.talbevo.sdk

/**
 * Why an SDK flow ended without a result; returned to the caller under "key_error".
 * [messageId] is the text shown for it.
 */
enum class ReadingError(val messageId: Int) {
    UNEXPECTED_ERROR(R.string.uq_error_something_wrong),
    INVALID_SESSION(R.string.uq_error_session_expired_or_not_found),
    FORBIDDEN(R.string.uq_error_forbidden),
    PAYLOAD_ERROR(R.string.uq_error_payload),
    INTERNAL_ERROR(R.string.uq_error_internal_error),
    READING_INVALID_DOCUMENT(R.string.uq_error_read_document_invalid),
    CHIP_VALIDATION_FAILED(R.string.uq_error_chip_validation_failed),
    FACE_RECOGNITION_FAILED(R.string.uq_error_face_recognition_failed),
    USER_CANCELLED(R.string.uq_error_user_cancelled),
    SESSION_INVALIDATED_CAMERA_NOT_AVAILABLE(R.string.uq_error_camera_not_available),
    SESSION_INVALIDATED_CAMERA_PERMISSION_NOT_GRANTED(R.string.uq_error_camera_permission_denied_description)
}

/** ReadingError under the name the Iraqi and Senegalese readers' failure steps give it. */
typealias ErrorType = ReadingError
