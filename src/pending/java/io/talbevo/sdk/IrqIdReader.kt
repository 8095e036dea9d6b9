package io.talbevo.sdk

class IrqIdReader(
    private val networkRequestManager: NetworkRequestManager
) : IrqIdReaderApi {

    override suspend fun readIrqId(
        authorization: String,
        firstName: CardField,
        lastName: CardField,
        documentNumber: CardField,
        serialNumber: CardField,
        dateOfBirth: CardField,
        family: CardField
    ): Any? {
        val path = "api/v2/read/irq/id"
        val headers = mapOf("Authorization" to authorization)
        // The six card fields go in one multipart request, in the listed order, to the Iraqi read
        // endpoint.
        return networkRequestManager.makeMultipartRequest(
            path = path,
            headers = headers,
            fields = listOf(firstName, lastName, documentNumber, serialNumber, dateOfBirth, family),
            responseType = Unit::class.java
        )
    }
}
