package qa.ooredoo.omm.data.model.responsemodel

import app.base.BaseAdapterItem

/**
 * Every field is nullable with a default, so CountryData() needs no arguments.
 */
data class CountryData(
    val countryId: String? = "",
    val countryCode: String = "",
    val countryName: String? = "",
    val countryISDCode: String? = "",
    val dataBundleSupports: Boolean? = false,
    val msisdnRegex: String? = ""
) : BaseAdapterItem() {
    /** The country's name as the top-up country sheet reads it (empty when the reply has none). */
    val name: String get() = countryName ?: ""

    /** The country's logo address; the countries reply carries none, so it stays unset. */
    var countryLogoUrl: String? = null
}
