/*
 * Builds parameter maps for listing and deleting saved payments. Both builders clear one shared
 * map, write origin, traceNo and AuditData, add any call-specific keys and return that same
 * instance, so a second call overwrites the map the first call returned.
 */
package qa.ooredoo.omm.data.model.requesthashmap

import rg.CryptoUtils
import rg.WalletProviders

object SavedPaymentsRequestHashMap {

    // Shared map, cleared and refilled by every builder call
    val requestHashMap = HashMap<String, Any>()
    val auditData = CryptoUtils.buildDeviceInfo()

    fun deletePaymentRequestHashMap(
        merchantId: String,
        thirdPartyId: String
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["merchantId"] = merchantId
        requestHashMap["thirdPartyId"] = thirdPartyId
        return requestHashMap
    }

    /**
     * The listing request carries only the three common keys.
     */
    fun savedPaymentsRequestHashMap(): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        return requestHashMap
    }
}
