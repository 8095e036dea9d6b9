/*
 * Builds request maps for voucher details, offers, outlets, purchase history, purchase and
 * redemption. Each builder clears requestHashMap, puts origin, traceNo and AuditData, adds the
 * fields for its call, and returns the same instance. A result must be used before the next
 * builder call here, since that call clears it. Some builders take AuditData from
 * TopUpRequestHashMap instead of this object's own value, which also initializes that object on
 * first use.
 */
package qa.ooredoo.omm.data.model.requesthashmap

import java.util.HashMap

import rg.WalletProviders
import rg.CryptoUtils

object UrbanPointsRequestHashMap {

    val requestHashMap = HashMap<String, Any>()
    val auditData = CryptoUtils.buildDeviceInfo()

    fun commonRequestHashMap(): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        return requestHashMap
    }

    /**
     * omVoucherId is sent as an Int under "ooredooMoneyVoucherId".
     */
    fun getVoucherDetailsRequestHashMap(omVoucherId: Int): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["ooredooMoneyVoucherId"] = omVoucherId
        return requestHashMap
    }

    fun getUpBuyOffersByIdRequestHashMap(categoryId: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        // AuditData here comes from TopUpRequestHashMap. The same holds in
        // getUpOutletsByBrandIdRequestHashMap, getUpPurchasedOffersHistoryRequestHashMap and
        // voucherRedeemOfferRequestHashMap.
        requestHashMap["AuditData"] = TopUpRequestHashMap.auditData
        requestHashMap["categoryId"] = categoryId
        return requestHashMap
    }

    fun getUpOutletsByBrandIdRequestHashMap(
        brandId: Int,
        latitude: String,
        longitude: String
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = TopUpRequestHashMap.auditData
        // brandId stays an Int, while latitude and longitude are passed as text exactly as given.
        requestHashMap["brandId"] = brandId
        requestHashMap["latitude"] = latitude
        requestHashMap["longitude"] = longitude
        return requestHashMap
    }

    fun getUpPurchasedOffersHistoryRequestHashMap(filter: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = TopUpRequestHashMap.auditData
        requestHashMap["filter"] = filter
        return requestHashMap
    }

    /**
     * The arguments arrive as otp then txnId, but they are stored by key, so their order has no
     * effect on the request.
     */
    fun upVoucherPurchaseOfferAuthRequestHashMap(otp: String, txnId: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["txnId"] = txnId
        requestHashMap["otp"] = otp
        return requestHashMap
    }

    /**
     * amount is sent under "price". receiverMobileNumber is included only when receiverNumber is
     * non-empty, so "" gives eight entries and a number gives nine.
     */
    fun upVoucherPurchaseOfferPreAuthRequestHashMap(
        amount: String,
        omVoucherId: Int,
        quantity: Int,
        receiverNumber: String,
        brandName: String,
        offerName: String
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["price"] = amount
        requestHashMap["ooredooMoneyVoucherId"] = omVoucherId
        requestHashMap["quantity"] = quantity
        requestHashMap["brandName"] = brandName
        if (receiverNumber.isNotEmpty()) {
            requestHashMap["receiverMobileNumber"] = receiverNumber
        }
        requestHashMap["offerName"] = offerName
        return requestHashMap
    }

    fun voucherRedeemOfferRequestHashMap(
        omVoucherOrderId: Long,
        outletId: Int,
        outletName: String,
        pin: Int
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = TopUpRequestHashMap.auditData
        // The order id stays a Long and pin an Int; both are stored without conversion.
        requestHashMap["ooredooMoneyVoucherOrderId"] = omVoucherOrderId
        requestHashMap["outletId"] = outletId
        requestHashMap["outletName"] = outletName
        requestHashMap["pin"] = pin
        return requestHashMap
    }


}
