/*
 * Forwards a token and up to eight card fields to the network manager as one request to the read
 * path for this card type.
 */
package io.talbevo.sdk

internal class BhrIdNetworkSource(private val networkRequestManager: NetworkManager): VerifyRequestHandler {
    override suspend fun handle(
        token: String?,
        cardNumber1: CardField?,
        cardNumber2: CardField?,
        cardNumber3: CardField?,
        cardNumber4: CardField?,
        type: CardField?,
        issueDate: CardField?,
        expiryDate: CardField?,
        gender: CardField?
    ): Any? {
        // listOfNotNull drops null fields and keeps the rest in order. A null token still goes in
        // as the Authorization value, and no request body is sent.
        return networkRequestManager.makeRequest(
            path = "api/v2/read/bhr/id",
            headers = mapOf("Authorization" to token),
            requestData = null,
            cardData = listOfNotNull(cardNumber1, cardNumber2, cardNumber3, cardNumber4, type, issueDate, expiryDate, gender),
            responseType = Unit::class.java
        )
    }
}
