/*
 * Sends a passport read to the server: handle posts the six given parts as one multipart request
 * to api/v2/read/passport, in the order of its parameters, with the token as the Authorization
 * header, no form fields and a Unit result type.
 */
package io.talbevo.sdk

internal class PassportRepository(
    private val networkRequestManager: NetworkManager
) : ReaderRepository {
    override suspend fun handle(
        token: String,
        mrzField: MultipartPart,
        efcField: MultipartPart,
        efdField: MultipartPart,
        chipField: MultipartPart,
        imageField: MultipartPart,
        signatureField: MultipartPart
    ): Unit? =
        networkRequestManager.makeMultipartRequest(
            path = "api/v2/read/passport",
            headers = mapOf("Authorization" to token),
            formFields = null,
            parts = listOf(mrzField, efcField, efdField, chipField, imageField, signatureField),
            resultType = Unit::class.java
        )
}
