/*
 * Sends IRQ ID card details to the read endpoint as a multipart request with the Authorization
 * header, one part per card field, and Unit as the result type.
 */
package io.talbevo.sdk

class IrqIdReader(
    private val networkRequestManager: NetworkManager
) : IrqIdReaderApi {

    override suspend fun readIrqId(
        authorization: String,
        firstName: MultipartPart,
        lastName: MultipartPart,
        documentNumber: MultipartPart,
        serialNumber: MultipartPart,
        dateOfBirth: MultipartPart,
        family: MultipartPart
    ): Any? {
        val path = "api/v2/read/irq/id"
        val headers = mapOf("Authorization" to authorization)
        // Named arguments keep the six parts in this order and send no plain form fields.
        return networkRequestManager.makeMultipartRequest(
            path = path,
            headers = headers,
            formFields = null,
            parts = listOf(firstName, lastName, documentNumber, serialNumber, dateOfBirth, family),
            resultType = Unit::class.java
        )
    }
}
