/*
 * Sends a PUT with no body to the lookup endpoint for lookupId, with the authorization and session
 * id as headers, and returns the network manager's result typed as ResponseModel.
 */
package io.talbevo.sdk

import model.ResponseModel

class IdLookupService(val networkRequestManager: NetworkManager) : IdentityVerifier {
    override suspend fun verifyIdentity(authorization: String, sessionId: String, lookupId: String): ResponseModel? {
        val headers = mapOf(
            "Authorization" to authorization,
            "UQ-Session-ID" to sessionId
        )
        return networkRequestManager.makeRequest("api/v2/id/lookup/$lookupId", NetworkManager.HttpMethod.PUT, headers, null, ResponseModel::class.java)
    }
}
