package io.talbevo.sdk

/** Sends a document's scanned images to the SDK server's OCR and returns what it read. */
interface ScannerStore {
    suspend fun scan(
        token: String,
        sessionId: String?,
        headers: Map<String, String>,
        images: List<CardField>,
        skipExpiryCheck: Boolean,
        verifyAge: Int,
    ): OcrOutput
}
