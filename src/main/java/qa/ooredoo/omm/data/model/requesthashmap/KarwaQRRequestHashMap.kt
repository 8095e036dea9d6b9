/*
 * Builds the request maps for a two-step QR trip payment: first a pre-auth request with the amount
 * and trip fields, then an auth request with a txnId and an otp. Both calls clear one private map,
 * refill it and return that same instance, so a result must be sent before the next call
 * overwrites it.
 */
package qa.ooredoo.omm.data.model.requesthashmap

import rg.CryptoUtils
import rg.WalletProviders

object KarwaQRRequestHashMap {
    private val requestHashMap: HashMap<String, Any> = HashMap()
    val auditData: HashMap<String, String> = CryptoUtils.buildDeviceInfo()

    fun karwaQRPreAuthRequestHashMap(
        amount: String,
        tripData: String,
        tripId: String,
        tripType: Int
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        // The map holds a reference to auditData, not a copy.
        requestHashMap["AuditData"] = auditData
        requestHashMap["amount"] = amount
        requestHashMap["tripData"] = tripData
        requestHashMap["tripId"] = tripId
        requestHashMap["tripType"] = tripType
        // remarks is always sent, as an empty string.
        requestHashMap["remarks"] = ""
        return requestHashMap
    }

    fun karwaQRAuthRequestHashMap(
        txnId: String,
        otp: String
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["txnId"] = txnId
        requestHashMap["otp"] = otp
        return requestHashMap
    }
}
