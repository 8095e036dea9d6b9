package models

import app.model.PaymentListHeadingSubHeading

/**
 * A row of the international payment country/service list (item_payments_listing), built by
 * CountryServiceListCallback from each TFServices entry of the country service list: the service's name over its
 * country's.
 */
class ProviderItem(
    val serviceName: String,
    val countryName: String,
    val serviceId: String,
    val currencyCode: String,
    countryCode: String,
    val serviceType: String
) : PaymentListHeadingSubHeading(mainTitle = serviceName, mainTitleAmount = countryName, countryCode = countryCode)
