package models

import app.base.BaseAdapterItem

/**
 * A row of the international payment country/service list (item_payments_listing), built by
 * CountryServiceListCallback from each TFServices entry of the country service list.
 */
data class ProviderItem(
    val serviceName: String,
    val countryName: String,
    val serviceId: String,
    val currencyCode: String,
    val countryCode: String,
    val serviceType: String
) : BaseAdapterItem()
