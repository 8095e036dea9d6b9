package io.talbevo.sdk

/**
 * Uploads a Saudi ID card's three fields to the SDK server (the Kotlin form of the decompiled
 * LookupRequestHandler.java, whose last parameter is the continuation).
 */
interface LookupRequestHandler {
    suspend fun handle(
        authorization: String,
        idNumber: CardField,
        firstName: CardField,
        lastName: CardField
    ): Any?
}
