/*
 * Uploads the UAE ID chip files: handle sends the cardAccess, dg1, dg2, dg3, dg7, dg11, dg15 and
 * sod fields as file parts, in that order, to api/v2/read/uae/id, with the token as the
 * Authorization header and no parameters.
 */
package io.talbevo.sdk

internal class UaeIdRepository(
    private val networkRequestManager: NetworkRequestManager
) : DocumentRequestHandler {
    override suspend fun handle(
        token: String,
        cardAccessField: CardField,
        dg1Field: CardField,
        dg2Field: CardField,
        dg3Field: CardField,
        dg7Field: CardField,
        dg11Field: CardField,
        dg15Field: CardField,
        sodField: CardField
    ): Response? =
        networkRequestManager.makeRequest(
            path = "api/v2/read/uae/id",
            headers = mapOf("Authorization" to token),
            parameters = null,
            files = listOf(
                cardAccessField, dg1Field, dg2Field, dg3Field,
                dg7Field, dg11Field, dg15Field, sodField
            ),
            classOfT = Unit.javaClass
        )
}
