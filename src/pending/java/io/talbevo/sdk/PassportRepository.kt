package io.talbevo.sdk

internal class PassportRepository(
    private val networkRequestManager: NetworkRequestManager
) : ProfileRequestHandler {
    /**
     * Sends all six card fields as uploaded files in this order, with the token as Authorization
     * and no extra parameters.
     */
    override suspend fun handle(
        token: String,
        mrzField: CardField,
        efcField: CardField,
        efdField: CardField,
        chipField: CardField,
        imageField: CardField,
        signatureField: CardField
    ): Response? =
        networkRequestManager.makeRequest(
            path = "api/v2/read/passport",
            headers = mapOf("Authorization" to token),
            parameters = null,
            files = listOf(mrzField, efcField, efdField, chipField, imageField, signatureField),
            classOfT = Unit.javaClass
        )
}
