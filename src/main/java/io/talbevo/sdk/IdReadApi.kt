package io.talbevo.sdk

/**
 * The Omani ID reader's upload (ReaderRepositoryHolder takes it as its ScanRequestHandler): the
 * seven files as form parts in the order given, the token as Authorization, to the Omani ID's read
 * path (api/v2/read/<country>/id, as every other ID reader posts).
 */
class IdReadApi(private val networkRequestManager: NetworkManager) : ScanRequestHandler {
    override suspend fun handle(
        token: String,
        dg1: MultipartPart,
        dg2: MultipartPart,
        dg4: MultipartPart,
        dg6: MultipartPart,
        dg10: MultipartPart,
        dg11: MultipartPart,
        dg13: MultipartPart
    ): Any? = networkRequestManager.makeMultipartRequest(
        "api/v2/read/omn/id",
        mapOf("Authorization" to token),
        null,
        listOf(dg1, dg2, dg4, dg6, dg10, dg11, dg13),
        Unit::class.java
    )
}
