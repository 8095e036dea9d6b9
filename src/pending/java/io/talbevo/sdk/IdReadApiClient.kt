package io.talbevo.sdk

class IdReadApiClient(private val networkRequestManager: NetworkRequestManager) : ReaderRepositoryImpl {
    override suspend fun fetchIdData(
        token: String,
        cardField1: CardField,
        cardField2: CardField,
        cardField3: CardField,
        cardField4: CardField,
        cardField5: CardField,
        cardField6: CardField
    ): Unit? {
        // The six fields become form parts in argument order. The token goes into Authorization as
        // given, with no prefix added here.
        return networkRequestManager.makeMultipartRequest(
            path = "api/v2/read/dza/id",
            headers = mapOf("Authorization" to token),
            urlParams = null,
            formParams = listOf(
                cardField1,
                cardField2,
                cardField3,
                cardField4,
                cardField5,
                cardField6
            ),
            responseType = Unit::class.java
        )
    }
}
