package io.talbevo.sdk.core

import android.content.Context
import android.content.Intent
import io.talbevo.sdk.FaceSessionParams
import io.talbevo.sdk.VerificationRequest
import io.talbevo.sdk.core.domain.model.Document
import io.talbevo.sdk.core.specifications.FacialRecognitionSpecification

/** Builds the intents that start the SDK's flows; the caller launches them for a result. */
class TalbevoBuilder {

    /**
     * An enrollment: each added document is scanned (and its chip read where its reading
     * configuration asks), then the face step when enabled. Runs in [EnrollmentActivity].
     */
    class Enrollment {
        private var token = ""
        private var nonce = ""
        private val documents = ArrayList<Document>()
        private var facialRecognition: FacialRecognitionSpecification? = null

        fun setToken(token: String) = apply { this.token = token }

        fun setNonce(nonce: String) = apply { this.nonce = nonce }

        fun add(document: Document) = apply { documents.add(document) }

        fun enableFacialRecognition(specification: FacialRecognitionSpecification) = apply { facialRecognition = specification }

        fun build(context: Context): Intent {
            check(token.isNotEmpty()) { "An access token is required" }
            check(documents.isNotEmpty()) { "At least one document is required" }
            val request = VerificationRequest(
                documents, token, nonce, facialRecognition != null, facialRecognition, null, null,
                "", "", false, false, false
            )
            return Intent(context, EnrollmentActivity::class.java).putExtra("key_verification_request", request as android.os.Parcelable)
        }
    }

    /** A face session the server has opened: the live face is matched within that session. */
    class FaceSession {
        private var token = ""
        private var nonce = ""
        private var sessionId = ""
        private var minimumMatchLevel = 0

        fun setToken(token: String) = apply { this.token = token }

        fun setNonce(nonce: String) = apply { this.nonce = nonce }

        fun setSessionId(sessionId: String) = apply { this.sessionId = sessionId }

        fun setMinimumMatchLevel(level: Int) = apply { minimumMatchLevel = level }

        fun build(context: Context): Intent {
            check(token.isNotEmpty()) { "An access token is required" }
            check(sessionId.isNotEmpty()) { "A face session id is required" }
            val params = FaceSessionParams(token, nonce, sessionId, FacialRecognitionSpecification(minimumMatchLevel, 3), true)
            return Intent().setClassName(context, EnrollmentActivity.FACE_ACTIVITY).putExtra("data", params)
        }
    }
}
