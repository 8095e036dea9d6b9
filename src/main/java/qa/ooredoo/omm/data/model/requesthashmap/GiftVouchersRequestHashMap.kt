/*
 * Builds request maps for the gift voucher and tf2 calls, all written into one shared map that
 * each builder clears and refills before returning it. Three builders go through
 * commonRequestHashMap, whose audit data comes from another object; the other five set origin,
 * traceNo and AuditData inline from this object's own device info. Since the returned map is
 * always the same instance, a caller must finish with one request before building the next.
 */
package qa.ooredoo.omm.data.model.requesthashmap

import java.util.HashMap

import rg.CryptoUtils
import rg.WalletProviders

object GiftVouchersRequestHashMap {
    /**
     * Shared by all builders; every call overwrites what the previous call put here.
     */
    val requestHashMap = hashMapOf<String, Any>()
    /**
     * Read once at object initialization and used only by the builders that fill the common keys
     * inline.
     */
    val auditData: HashMap<String, String> = CryptoUtils.buildDeviceInfo()

    // Common fields; the audit data here is taken from TopUpRequestHashMap
    fun commonRequestHashMap(): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = TopUpRequestHashMap.auditData

        return requestHashMap
    }

    fun getGiftVouchersByCountryRequestHashMap(
        countryCode: String
    ): HashMap<String, Any> {
        commonRequestHashMap()
        requestHashMap["countryCode"] = countryCode
        return requestHashMap
    }

    /**
     * Fills the common keys itself with this object's auditData rather than calling
     * commonRequestHashMap.
     */
    fun getProductsListRequestHashMap(
        operatorId: String
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["operatorId"] = operatorId
        return requestHashMap
    }

    fun getGiftVoucherByOpProductIdRequestHashMap(
        operatorId: String,
        productId: String
    ): HashMap<String, Any> {
        commonRequestHashMap()
        requestHashMap["operatorId"] = operatorId
        requestHashMap["productId"] = productId
        return requestHashMap
    }

    fun searchGiftVouchersRequestHashMap(
        countryCode: String,
        searchBy: String
    ): HashMap<String, Any> {
        commonRequestHashMap()
        requestHashMap["countryCode"] = countryCode
        requestHashMap["searchBy"] = searchBy
        return requestHashMap
    }

    fun getVoucherTxnStatusRequestHashMap(
        txnId: String
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["txnId"] = txnId
        return requestHashMap
    }

    fun tf2OTPRequestHashMap(
        mobileNo: String,
        amount: String,
        txnId: String
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        // The key is spelled recepientMsisdn here and in tf2preAuthRequestHashMap, so both
        // requests send the recipient under the same name.
        requestHashMap["recepientMsisdn"] = mobileNo
        requestHashMap["amount"] = amount
        requestHashMap["txnId"] = txnId
        return requestHashMap
    }

    fun tf2AuthRequestHashMap(
        txtId: String,
        productType: String,
        otp: String
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["AuditData"] = auditData
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["txnId"] = txtId
        requestHashMap["productType"] = productType
        // An empty otp leaves the key out entirely instead of sending an empty string; for example
        // otp "" gives a map of five keys, while otp "1234" gives six.
        if (otp.isNotEmpty()) {
            requestHashMap["otp"] = otp
        }
        return requestHashMap
    }

    fun tf2preAuthRequestHashMap(
        serviceId: String,
        recipientMsisdn: String,
        recipientNumber: String,
        amount: String,
        productId: String,
        productDesc: String,
        operatorid: String,
        productValue: String,
        wholeSalePrice: String,
        productCurrency: String,
        prodFullDesc: String,
        giftAFriend: Boolean = false,
        friendName: String = "",
        message: String = ""
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["AuditData"] = auditData
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        // This key is capitalized as Amount, unlike the lowercase amount used in
        // tf2OTPRequestHashMap.
        requestHashMap["Amount"] = amount
        requestHashMap["serviceId"] = serviceId
        requestHashMap["recepientMsisdn"] = recipientMsisdn
        requestHashMap["recepientNumber"] = recipientNumber
        requestHashMap["productId"] = productId
        requestHashMap["productDesc"] = productDesc
        requestHashMap["operatorId"] = operatorid
        requestHashMap["productCurrency"] = productCurrency
        requestHashMap["productValue"] = productValue
        requestHashMap["wholesalePrice"] = wholeSalePrice
        requestHashMap["prodFullDesc"] = prodFullDesc
        // giftAFriend is always sent, while friendName and message are added only when it is true,
        // so their default empty values never reach a plain purchase request.
        requestHashMap["giftAFriend"] = giftAFriend
        if (giftAFriend) {
            requestHashMap["friendName"] = friendName
            requestHashMap["message"] = message
        }
        return requestHashMap
    }

}
