/*
 * Posts six prepared multipart parts to a configurable path, with the token as the Authorization
 * header, and returns whatever the network manager gives back for a Unit result type.
 */
package io.talbevo.sdk

/** The Algerian ID upload; another reader that posts the same six files (SenIdReader) passes its own path. */
class IdReadApiClient(
    private val networkRequestManager: NetworkManager,
    private val path: String = "api/v2/read/dza/id"
) : ReaderRepositoryImpl {
    override suspend fun fetchIdData(
        token: String,
        cardField1: MultipartPart,
        cardField2: MultipartPart,
        cardField3: MultipartPart,
        cardField4: MultipartPart,
        cardField5: MultipartPart,
        cardField6: MultipartPart
    ): Unit? {
        // Parts are sent in argument order; the token goes out unchanged, so any scheme prefix
        // must already be part of it.
        return networkRequestManager.makeMultipartRequest(
            path = path,
            headers = mapOf("Authorization" to token),
            formFields = null,
            parts = listOf(
                cardField1,
                cardField2,
                cardField3,
                cardField4,
                cardField5,
                cardField6
            ),
            resultType = Unit::class.java
        )
    }
}
