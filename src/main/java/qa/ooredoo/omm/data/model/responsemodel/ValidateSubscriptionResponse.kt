/*
 * Holds a status with an optional description and type, both nullable strings.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class ValidateSubscriptionResponse(val status: Status, val description: String?, val type:String?)
