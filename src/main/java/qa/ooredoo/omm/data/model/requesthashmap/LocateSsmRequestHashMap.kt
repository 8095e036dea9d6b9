/*
 * Builds the request map for a location lookup by area: the origin, traceNo and AuditData header
 * plus the integer areaId. The shared map is cleared and returned on each call, so an earlier
 * result changes too.
 */
package qa.ooredoo.omm.data.model.requesthashmap

import rg.CryptoUtils
import rg.WalletProviders

object LocateSsmRequestHashMap {

    val requestHashMap: HashMap<String, Any> = HashMap()
    val auditData: HashMap<String, String> = CryptoUtils.buildDeviceInfo()

    fun getLocationByAreaRequestHashMap(areaId: Int): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["areaId"] = areaId
        return requestHashMap
    }
}
