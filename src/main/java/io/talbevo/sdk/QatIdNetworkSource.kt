/*
 * Forwards a token, up to four data group files and a document signature to the network manager as
 * one request to the read path for this card. Null entries are dropped from the card data.
 */
package io.talbevo.sdk

internal class QatIdNetworkSource(private val networkRequestManager: NetworkManager): ReaderGateway {
    override suspend fun fetchQatId(
        token: String?,
        dG1File: CardField?,
        dG2File: CardField?,
        dG3File: CardField?,
        dG4File: CardField?,
        documentSign: CardField?
    ): Any? {
        return networkRequestManager.makeRequest(
            path = "api/v2/read/qat/id",
            headers = mapOf("Authorization" to token),
            requestData = null,
            cardData = listOfNotNull(dG1File, dG2File, dG3File, dG4File, documentSign),
            responseType = Unit::class.java
        )
    }
}
