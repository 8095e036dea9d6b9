/*
 * Carries a response whose status is required while every other field is nullable, spanning
 * currency, fee, balance, transaction and promotion data.
 */
package qa.ooredoo.omm.data.model.responsemodel

import java.util.ArrayList

/**
 * invalidPromoLst is typed Any?, so its shape is left to whatever reads it.
 */
data class PreAuthResponse (
    val status:Status,
    val countryCode:String?,
    val currencyName:String?,
    val deliveryOption:String?,
    val doName:String?,
    val exchangeRate:String?,
    val validRecAmount:String?,
    val feeAmount:String?,
    val currencyCode:String?,
    val countryName:String?,
    val invalidPromoLst: Any?,
    val transaction: TransactionPreAuthNAuth?,
    val availableBalance: AvailableBalance?,
    val hsId:String?,
    val accountNumber:String?,
    val differenceAmount:Float?,
    val dcFee:Float?,
    val idRatingConfig:Int?,
    val icbpromotionsList:ArrayList<ICBPromotion>?
)
