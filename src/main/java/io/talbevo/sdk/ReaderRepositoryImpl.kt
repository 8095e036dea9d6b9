package io.talbevo.sdk

/** Uploads the data groups read from an Algerian ID card's chip to the SDK server. */
interface ReaderRepositoryImpl {
    suspend fun fetchIdData(
        token: String,
        cardField1: MultipartPart,
        cardField2: MultipartPart,
        cardField3: MultipartPart,
        cardField4: MultipartPart,
        cardField5: MultipartPart,
        cardField6: MultipartPart
    ): Unit?
}
