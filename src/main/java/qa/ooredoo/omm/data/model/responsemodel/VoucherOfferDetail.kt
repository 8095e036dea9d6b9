/*
 * Holds one voucher offer's brand, pricing, quantity and timing fields as an immutable value with
 * no behaviour of its own.
 */
package qa.ooredoo.omm.data.model.responsemodel

/**
 * As a data class, its equals, hashCode, toString and copy are generated from all fourteen
 * constructor properties, each declared read-only and non-nullable.
 */
data class VoucherOfferDetail(val brandId:Int,
                               val brandLogo:String,
                               val brandName:String,
                               val buyAgainOn:Long,
                               val details:String,
                               val endDateTime:Long,
                               val expiredAt:Long,
                               val ooredooMoneyVoucherId:Int,
                               val offerName:String,
                               val price:Int,
                               val quantity:Int,
                               val savingAmount:Int,
                               val startDateTime:Long,
                               val subtext:String)
