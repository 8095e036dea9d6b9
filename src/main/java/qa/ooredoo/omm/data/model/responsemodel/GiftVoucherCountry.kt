package qa.ooredoo.omm.data.model.responsemodel

/**
 * Every field is nullable, and equality compares all three, nulls included.
 */
data class GiftVoucherCountry(
        val sectionHeader: String?,
        val countryCode: String?,
        val countryName: String?){
    /** The country code under the name the gift-voucher country sheet reads it by. */
    val isoCode: String? get() = countryCode
}
