package io.talbevo.sdk

/** Uploads the data groups read from a passport chip to the SDK server. */
internal interface ReaderRepository {
    suspend fun handle(
        token: String,
        dg1: MultipartPart,
        dg2: MultipartPart,
        sod: MultipartPart,
        dg11: MultipartPart,
        dg12: MultipartPart,
        dg14: MultipartPart
    ): Unit?
}
