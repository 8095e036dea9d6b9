/*
 * Starts a background check by sending an authorized PUT with no body through the network manager,
 * which is given Unit as the result type.
 */
package io.talbevo.sdk

import io.talbevo.sdk.core.domain.model.BackgroundCheckType

class BackgroundCheckService(
    private val networkRequestManager: NetworkManager
) : BackgroundCheckRepository {

    override suspend fun runBackgroundCheck(
        authorization: String,
        type: BackgroundCheckType,
        isContinuousScreeningEnabled: Boolean
    ): Unit? {
        // RDC goes to the rdc path and every other type to dowjones; e.g. RDC with screening on
        // gives api/v2/bc/rdc?enableMonitoring=true.
        val path = if (type == BackgroundCheckType.RDC) {
            "api/v2/bc/rdc?enableMonitoring=$isContinuousScreeningEnabled"
        } else {
            "api/v2/bc/dowjones?enableMonitoring=$isContinuousScreeningEnabled"
        }
        val headers = mapOf("Authorization" to authorization)
        return networkRequestManager.makeRequest(path, NetworkManager.HttpMethod.PUT, headers, null, Unit::class.java)
    }
}
