/*
 * Posts a SAU ID number with first and last name as a multipart request to the read endpoint, with
 * the Authorization header and Unit as the result type.
 */
package io.talbevo.sdk

class SaudiIdReader(
    private val networkRequestManager: NetworkRequestManager
) : LookupRequestHandler {

    override suspend fun handle(
        authorization: String,
        idNumber: CardField,
        firstName: CardField,
        lastName: CardField
    ): Any? {
        val path = "api/v2/read/sau/id"
        val headers = mapOf("Authorization" to authorization)
        return networkRequestManager.makeMultipartRequest(path, headers, fields = listOf(idNumber, firstName, lastName), responseType = Unit::class.java)
    }
}
