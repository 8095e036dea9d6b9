package io.talbevo.sdk

/** Uploads the data groups read from an Iraqi ID card's chip to the SDK server. */
interface IrqIdReaderApi {
    suspend fun readIrqId(
        authorization: String,
        firstName: MultipartPart,
        lastName: MultipartPart,
        documentNumber: MultipartPart,
        serialNumber: MultipartPart,
        dateOfBirth: MultipartPart,
        family: MultipartPart
    ): Any?
}
