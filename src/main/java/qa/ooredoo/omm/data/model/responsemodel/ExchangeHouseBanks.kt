/*
 * One bank record with nullable id, name, code, channel and branch-search flag.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class ExchangeHouseBanks(
    val bankId: String?,
    val bankName: String?,
    val bankCode: String?,
    val channelId: String?,
    val searchBranch: Boolean?)
