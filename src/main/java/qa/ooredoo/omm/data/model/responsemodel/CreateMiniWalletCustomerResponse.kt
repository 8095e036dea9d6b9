/*
 * Carries a reply status plus id and name strings declared non-null.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class CreateMiniWalletCustomerResponse(
    val status: Status,
    val id: String,
    val name: String
)
