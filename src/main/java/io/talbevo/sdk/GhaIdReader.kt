/*
 * Sends Ghana ID card details to the read endpoint as a multipart request with the Authorization
 * header, one part per field, and Unit as the result type.
 */
package io.talbevo.sdk

class GhaIdReader(
    private val networkRequestManager: NetworkManager
) : GhaIdReaderApi {

    override suspend fun readGhaId(
        authorization: String,
        firstName: MultipartPart,
        lastName: MultipartPart,
        middleName: MultipartPart,
        idNumber: MultipartPart,
        dateOfBirth: MultipartPart,
        mrz: MultipartPart
    ): Any? {
        val path = "api/v2/read/gha/id"
        val headers = mapOf("Authorization" to authorization)
        // Parts go in this fixed order, and no plain form fields are sent.
        val fields = listOf(firstName, lastName, middleName, idNumber, dateOfBirth, mrz)
        return networkRequestManager.makeMultipartRequest(path, headers, null, fields, Unit::class.java)
    }
}
