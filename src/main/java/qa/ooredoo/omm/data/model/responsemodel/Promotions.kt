/*
 * Holds one promotion record as plain immutable data, with no logic; every property is nullable,
 * so any attribute may be absent and readers must handle null.
 */
package qa.ooredoo.omm.data.model.responsemodel

/**
 * Equality and copy cover all eighteen properties; promoPercent and amntMaxPromo are Strings,
 * unlike the Float amounts, so they must be parsed before any arithmetic.
 */
data class Promotions(
    val strPromoDesc : String?,
    val promoEnabled : Boolean?,
    val useCase : String?,
    val minTxnAmount : Float?,
    val promoPercent : String?,
    val amntMaxPromo : String?,
    val promoEffectiveDate : String?,
    val promoEndDate : String?,
    val startTime : String?,
    val endTime : String?,
    val id : String?,
    val cashBackFixedAmount : Float?,
    val narration : String?,
    val txnType : String?,
    val imgURL : String?,
    val imgDesc : String?,
    val shortText : String?,
    val newOffer : Boolean?
)
