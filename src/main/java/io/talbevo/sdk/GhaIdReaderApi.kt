package io.talbevo.sdk

/** Uploads the data groups read from a Ghanaian ID card's chip to the SDK server. */
interface GhaIdReaderApi {
    suspend fun readGhaId(
        authorization: String,
        firstName: MultipartPart,
        lastName: MultipartPart,
        middleName: MultipartPart,
        idNumber: MultipartPart,
        dateOfBirth: MultipartPart,
        mrz: MultipartPart
    ): Any?
}
