/*
 * Builds the request maps for looking up help categories and topics, each clearing one shared map,
 * setting AuditData, origin and traceNo, then adding the single lookup id; the map returned is
 * reused by the next call.
 */
package qa.ooredoo.omm.data.model.requesthashmap

import java.util.HashMap

import rg.CryptoUtils
import rg.WalletProviders

object HelpAndSupportRequestHashMap {
    val requestHashMap = hashMapOf<String, Any>()
    /**
     * Captured once when the object initializes.
     */
    val auditData: HashMap<String, String> = CryptoUtils.buildDeviceInfo()

    fun getCategoriesRequestHashMap(categoryId: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["AuditData"] = auditData
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["categoryId"] = categoryId
        return requestHashMap
    }

    fun getTopicsRequestHashMap(topicId: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["AuditData"] = auditData
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["topicId"] = topicId
        return requestHashMap
    }


}
