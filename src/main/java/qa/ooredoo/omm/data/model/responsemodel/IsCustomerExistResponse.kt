/*
 * Pairs a response status with a flag telling whether the customer exists.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class IsCustomerExistResponse(
    val status: Status,
    val customerExist: Boolean
)
