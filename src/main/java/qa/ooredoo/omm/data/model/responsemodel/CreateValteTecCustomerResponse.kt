/*
 * Carries a reply status plus customerId and creationDate strings declared non-null.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class CreateValteTecCustomerResponse(
    val status: Status,
    val customerId: String,
    val creationDate: String
)
