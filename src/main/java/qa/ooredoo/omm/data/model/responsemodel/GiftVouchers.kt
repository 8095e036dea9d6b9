package qa.ooredoo.omm.data.model.responsemodel

import app.base.BaseAdapterItem
import java.io.Serializable

/**
 * A gift voucher as the dtone voucher lists return it (popular, by country, recent, search), and
 * the voucher the customer is buying or has bought.
 */
data class GiftVouchers(
    val operatorId: String?,
    val operatorName: String?,
    val countryCode: String?,
    val countryName: String?,
    val logosURL: String?,
    val productId: String?,
    val productName: String?,
    val productDesc: String?,
    val txnAmount: String?,
    val txnDate: String?,
    val txnId: String?,
    var recepientNumber: String?,
    var friendName: String?,
    var message: String?,
    var giftAFriend: Boolean?,
    val serviceId: String? = null,
    /** The gift-card category the voucher belongs to (the home sheet records it); no reply sends it yet. */
    val categoryCode: String? = null
) : BaseAdapterItem(), Serializable
