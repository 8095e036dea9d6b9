/*
 * Carries a status with a nullable, reassignable key-value list, so callers must check for null.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class GetBankListResponse(
    val status: Status,
    var keyValueList: List<CommonKeyValue>?
)
