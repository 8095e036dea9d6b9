/*
 * Carries one response: a nullable status, five spare strings, receiver mobile number, quantity,
 * price, total price and offer details.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class PoResponse(
    val status: Status?,
    val spare1:String?,
    val spare2:String?,
    val spare3:String?,
    val spare4:String?,
    val spare5:String?,
    val receiverMobileNumber:String?,
    val quantity:Int?,
    val price:Long?,
    val totalPrice:Long?,
    val offerDetails:String?
)
