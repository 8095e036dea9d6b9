/*
 * Holds a status, five nullable spare strings, a required home country and a nullable list of
 * other countries.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class GetGiftVouchersCountriesResponse(
    val status: Status,

    val spare1: String?,
    val spare2: String?,
    val spare3: String?,
    val spare4: String?,
    val spare5: String?,
    val homeCountry: GiftVoucherCountry,
    val otherCountryList: List<GiftVoucherCountry>?
){

}
