/*
 * Holds one receive country's remittance details as an immutable, Serializable record: a general
 * rate and currency, then a rate, a currency code and a currency list for each of seven named
 * providers.
 */
package qa.ooredoo.omm.data.model.responsemodel

import java.io.Serializable

/**
 * Every property is nullable, so a missing field arrives as null; rates stay as strings and must
 * be parsed before any arithmetic.
 */
data class RemitCountry(
    val receiveCountry: String?,
    val serviceProvider: String?,
    val deliveryOption: String?,
    val currency: String?,
    val fxRate: String?,
    val mgFxRate: String?,
    val aldarFxRate: String?,
    val alzamanFxRate: String?,
    val gulfFxRate: String?,
    val transFastFxRate: String?,
    val arabianFxRate: String?,
    val thunesFxRate: String?,
    val countryName: String?,
    val currencyName: String?,
    val mgCurrency: String?,
    val aldarCurrency: String?,
    val alzamanCurrency: String?,
    val gulfCurrency: String?,
    val transFastCurrency: String?,
    val arabianCurrency: String?,
    val thunesCurrency: String?,
    val mgCurrencies: List<CommonKeyValue>?,
    val aldarCurrencies: List<CommonKeyValue>?,
    val alzamanCurrencies: List<CommonKeyValue>?,
    val gulfCurrencies: List<CommonKeyValue>?,
    val transfastCurrencies: List<CommonKeyValue>?,
    val arabianCurrencies: List<CommonKeyValue>?,
    val thunesCurrencies: List<CommonKeyValue>?,
    val lastUpdatedDate: Long?
) : Serializable
