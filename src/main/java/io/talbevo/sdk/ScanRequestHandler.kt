package io.talbevo.sdk

/**
 * Uploads an Omani ID card's seven chip files (DG1, DG2, DG4, DG6, DG10, DG11, DG13, in the order the
 * Omani reader hands them) to the SDK server (the Kotlin form of the decompiled
 * ScanRequestHandler.java, whose last parameter is the continuation).
 */
interface ScanRequestHandler {
    suspend fun handle(
        token: String,
        dg1: MultipartPart,
        dg2: MultipartPart,
        dg4: MultipartPart,
        dg6: MultipartPart,
        dg10: MultipartPart,
        dg11: MultipartPart,
        dg13: MultipartPart
    ): Any?
}
