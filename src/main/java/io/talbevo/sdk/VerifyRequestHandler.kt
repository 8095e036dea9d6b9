package io.talbevo.sdk

/**
 * Uploads a Bahraini ID card's eight chip fields to the SDK server (the Kotlin form of the
 * decompiled VerifyRequestHandler.java, whose last parameter is the continuation).
 */
interface VerifyRequestHandler {
    suspend fun handle(
        token: String?,
        cardNumber1: CardField?,
        cardNumber2: CardField?,
        cardNumber3: CardField?,
        cardNumber4: CardField?,
        type: CardField?,
        issueDate: CardField?,
        expiryDate: CardField?,
        gender: CardField?
    ): Any?
}
