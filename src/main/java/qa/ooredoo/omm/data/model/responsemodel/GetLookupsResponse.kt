/*
 * Reply pairing a status with a list of key-value lookup entries.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class GetLookupsResponse(
    val status: Status,
    val lookups: List<CommonKeyValue>
)
