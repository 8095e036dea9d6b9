/*
 * Pairs a status with a nullable list of ICBPromotion entries.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class CheckPromoForTxnResponse(val status: Status, val icbPromotionsList: List<ICBPromotion>?)
