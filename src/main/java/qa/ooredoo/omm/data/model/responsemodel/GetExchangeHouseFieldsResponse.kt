/*
 * Holds a status, an optional exchange-house field list, an OTP flag and warning texts with a
 * link.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class GetExchangeHouseFieldsResponse(
    val status: Status,
    val exchgHouseFieldList: List<ExchangeHouseFieldList>?,
    var otpRequiredForTxn: Boolean = false,
    val warningTextEn: String? = "" ,
    val warningTextAr: String? = "",
    val warningLink: String? = ""
)
