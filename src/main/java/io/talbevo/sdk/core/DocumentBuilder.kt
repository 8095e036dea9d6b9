package io.talbevo.sdk.core

import android.content.Context
import io.talbevo.sdk.core.domain.model.Document
import io.talbevo.sdk.core.domain.model.DocumentType

/** Builds a [Document] to capture in an enrollment. A document type is required. */
class DocumentBuilder(private val context: Context) {
    private var documentType: DocumentType? = null
    private var frontReview = false
    private var backReview = false
    private var expiredAllowed = false

    fun setDocumentType(documentType: DocumentType) = apply { this.documentType = documentType }

    /** Lets the user review the front and the back scan before they are sent. */
    fun enableScanReview(front: Boolean, back: Boolean) = apply {
        frontReview = front
        backReview = back
    }

    /** Accepts documents past their expiry date. */
    fun disableExpiryValidation() = apply { expiredAllowed = true }

    fun build(): Document {
        val type = checkNotNull(documentType) { "A document type is required" }
        return Document(type, frontReview, backReview, expiredAllowed)
    }
}
