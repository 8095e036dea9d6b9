/*
 * Holds a status with a nullable receive country and rate, while the provider, delivery option and
 * currency strings are required non-null.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class GetFxRateForHomeResponse(
    val status: Status,
    val receiveCountry: String?,
    val receiveCountryName: String?,
    val serviceProviderId: String,
    val serviceProviderDesc: String,
    val deliveryOption: String,
    val currency: String,
    val fxRate: String?,
) {

}
