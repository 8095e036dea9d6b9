package io.talbevo.sdk

/** Uploads a Qatari ID card's data groups and document signature to the SDK server. */
interface ReaderGateway {
    suspend fun fetchQatId(
        token: String?,
        dG1File: CardField?,
        dG2File: CardField?,
        dG3File: CardField?,
        dG4File: CardField?,
        documentSign: CardField?
    ): Any?
}
