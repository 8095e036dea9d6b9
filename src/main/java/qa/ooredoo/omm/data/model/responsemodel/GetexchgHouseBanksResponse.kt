/*
 * Pairs a status with an exchange-house bank list that may be null.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class GetexchgHouseBanksResponse(
        val status: Status,
        val exchgHouseBanks: List<ExchangeHouseBanks>?)
