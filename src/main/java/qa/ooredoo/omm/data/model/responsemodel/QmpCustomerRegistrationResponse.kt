/*
 * Immutable value type for a registration response; only status is non-null, and every other
 * field, though nullable, must still be passed because none has a default.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class QmpCustomerRegistrationResponse(
    val status: Status,
    val spare1: String?,
    val spare2: String?,
    val spare3: String?,
    val spare4: String?,
    val spare5: String?,
    val newlyRegisteredForQmp: Boolean?,
    val showQMPRegSuccessMsg: Boolean?,
    val showQMPRegFailureMsg: Boolean?
)
