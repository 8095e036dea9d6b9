/*
 * Pairs a status and a non-null ommRegistered string with an optional wallet status and User.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class ValidateMsisdnResponse(val status: Status, val ommRegistered: String, val walletStatus: String?, val user: User?)
