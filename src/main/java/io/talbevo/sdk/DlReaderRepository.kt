package io.talbevo.sdk

/**
 * Uploads the files read from a Dutch driving licence's chip to the SDK server, with the token as
 * Authorization. No file names the licence's path: it is api/v2/read/<country>/<document>, as every
 * other reader posts to. A file the licence did not have (null) is left out.
 */
class DlReaderRepository(private val networkManager: NetworkManager) {
    suspend fun upload(token: String, files: List<MultipartPart?>): Unit? =
        networkManager.makeMultipartRequest(
            path = "api/v2/read/nld/dl",
            headers = mapOf("Authorization" to token),
            formFields = null,
            parts = files.filterNotNull(),
            resultType = Unit::class.java
        )
}
