/*
 * Turns failed API calls into user feedback or into a reading error that ends the flow.
 * toErrorStringRes picks a string resource from the server's error message and falls back to the
 * HTTP code. handleError switches on the HTTP code: recoverable cases show a toast and return
 * null, and the rest return a ReadingError that has already been passed to the activity's
 * finishWithError. A companion counter shared by all handlers lets two 500 responses pass as
 * toasts before the third ends the flow.
 */
package io.talbevo.sdk

import android.content.Context
import io.talbevo.sdk.core.exceptions.ApiException

internal class ApiErrorHandler(private val context: Context) {

    companion object {
        /**
         * Counts 500 responses not yet escalated; only the escalating branch of handleError resets
         * it, and other status codes leave it untouched.
         */
        private var internalErrorRetries = 0
        fun toErrorStringRes(error: ApiException): Int {
            // The message is matched first, so a known message wins over the code. Example:
            // "FACE_NO_MATCH" with 503 gives uq_error_face_no_match, an unknown message with 503
            // gives uq_error_service_unavailable, and an unknown message with 404 gives
            // uq_error_something_wrong.
            return when (error.errorMessage) {
                "SCAN_DOCUMENT_EDIT_NOT_ENABLED"        -> R.string.uq_error_scan_document_edit_not_enabled
                "FACE_NO_MATCH"                         -> R.string.uq_error_face_no_match
                "SCAN_DOCUMENT_EXPIRED"                 -> R.string.uq_error_scan_document_expired
                "READ_DOCUMENT_INVALID_SIGNATURE"       -> R.string.uq_error_read_document_invalid
                "READ_DOCUMENT_EXPIRED"                 -> R.string.uq_error_read_document_expired
                "INVALID_INPUT"                         -> R.string.uq_error_invalid_input
                "FACE_LIVENESS_FAILED"                  -> R.string.uq_error_face_liveness_failed
                "SESSION_EXPIRED_OR_NOT_FOUND"          -> R.string.uq_error_session_expired_or_not_found
                "SCAN_DOCUMENT_NOT_RECOGNIZED"          -> R.string.uq_error_scan_document_not_recognized
                "FACE_ZOOM_LIVENESS_RETRY"              -> R.string.uq_error_face_liveness_retry
                "READ_DOCUMENT_VALIDATION_FAILED"       -> R.string.uq_error_read_document_invalid
                "SCAN_DOCUMENT_FRONT_BACK_MISMATCH"     -> R.string.uq_error_scan_document_front_back_mismatch
                "FACE_ZOOM_LIVENESS_FAILED"             -> R.string.uq_error_face_liveness_failed
                else                                    -> when (error.errorCode) {
                    503                                     -> R.string.uq_error_service_unavailable
                    504                                     -> R.string.uq_error_request_timeout
                    else                                    -> R.string.uq_error_something_wrong
                }
            }
        }
    }

    /** The companion's mapping, called on a handler by the lookup's screens. */
    fun toErrorStringRes(error: ApiException): Int = Companion.toErrorStringRes(error)

    /**
     * A null result means the error was shown only as a toast, or not at all, and the activity is
     * not finished here; showErrorSnackBar gates only the toasts for an ApiException.
     */
    fun handleError(
        listener: TalbevoBaseActivity,
        throwable: Throwable,
        showErrorSnackBar: Boolean = true,
    ): ReadingError? {
        var errorCode: ReadingError? = null
        if (throwable is ApiException) {
            // Any status not listed, such as 404 or 502, ends the flow with UNEXPECTED_ERROR.
            errorCode = when (throwable.errorCode) {
                400 -> {
                    when (throwable.errorMessage) {
                        "SESSION_EXPIRED_OR_NOT_FOUND" -> ReadingError.INVALID_SESSION
                        else                           -> {
                            // Signature and validation failures of a read document stay silent
                            // here; other 400 messages toast the string that toErrorStringRes maps
                            // them to.
                            when (throwable.errorMessage) {
                                "READ_DOCUMENT_INVALID_SIGNATURE",
                                "READ_DOCUMENT_VALIDATION_FAILED" -> {}
                                else                              -> {
                                    if (showErrorSnackBar) {
                                        ToastUtils.showToast(context, toErrorStringRes(throwable))
                                    }
                                }
                            }
                            null
                        }
                    }
                }

                401 -> ReadingError.INVALID_SESSION
                403 -> ReadingError.FORBIDDEN

                408 -> {
                    if (showErrorSnackBar) {
                        ToastUtils.showToast(context, R.string.uq_error_network_unavailable)
                    }
                    null
                }

                413 -> ReadingError.PAYLOAD_ERROR

                500 -> {
                    // Starting from 0, the first 500 toasts and sets the counter to 1, the second
                    // toasts and sets it to 2, and the third sees 2 > 1, resets it to 0 and
                    // returns INTERNAL_ERROR.
                    if (internalErrorRetries > 1) {
                        internalErrorRetries = 0
                        ReadingError.INTERNAL_ERROR
                    } else {
                        internalErrorRetries++
                        if (showErrorSnackBar) {
                            ToastUtils.showToast(context, R.string.uq_error_internal_error)
                        }
                        null
                    }
                }

                503 -> {
                    if (showErrorSnackBar) {
                        ToastUtils.showToast(context, R.string.uq_error_service_unavailable)
                    }
                    null
                }

                504 -> {
                    if (showErrorSnackBar) {
                        ToastUtils.showToast(context, R.string.uq_error_request_timeout)
                    }
                    null
                }

                else -> ReadingError.UNEXPECTED_ERROR
            }

            errorCode?.let { listener.finishWithError(error = it, throwable = null) }
        } else {
            // Any other throwable gets the generic message and leaves errorCode null, so
            // finishWithError is not called.
            ToastUtils.showToast(context, R.string.uq_error_something_wrong)
        }
        return errorCode
    }
}

/** handleError with its snackbar switch under the names the Ghanaian reader's failure step (back) and the
 *  lookup's OTP step (withFlow) give it; the one passed decides. */
internal fun ApiErrorHandler.handleError(listener: TalbevoBaseActivity, throwable: Throwable, back: Boolean = true, withFlow: Boolean = true): ReadingError? =
    handleError(listener, throwable, showErrorSnackBar = back && withFlow)
