/*
 * Holds a bank list response: a status and a non-null list of RecipientCountries entries.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class GetBankList(
    val status: Status,
    val bankList: List<RecipientCountries>
)
