package io.talbevo.sdk

/**
 * Uploads an Emirati ID card's eight chip files to the SDK server (the Kotlin form of the
 * decompiled DocumentRequestHandler.java, whose last parameter is the continuation).
 */
internal interface DocumentRequestHandler {
    suspend fun handle(
        token: String,
        cardAccessField: CardField,
        dg1Field: CardField,
        dg2Field: CardField,
        dg3Field: CardField,
        dg7Field: CardField,
        dg11Field: CardField,
        dg15Field: CardField,
        sodField: CardField
    ): Any?
}
