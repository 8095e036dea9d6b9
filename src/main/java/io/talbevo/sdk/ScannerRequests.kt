package io.talbevo.sdk

/**
 * Sends the scanned sides to the server's OCR through the controller's ScanApiService; a side that
 * was not taken (null) is left out of the upload. useCache carries the screen's "expired document
 * allowed" (the scan's skipExpiryCheck), retries its minimum age (-1 for none).
 */
suspend fun ScannerController.getOcrOutput(
    token: String,
    sessionId: String?,
    metadata: Map<String, String>,
    images: List<CardField?>,
    useCache: Boolean,
    retries: Int
): OcrOutput = scannerRepository.scan(token, sessionId, metadata, images.filterNotNull(), useCache, retries)
