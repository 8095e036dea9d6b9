/*
 * Builds the body for the countries-list request, which carries only the common origin, traceNo
 * and AuditData entries. Each call clears and returns the same shared map.
 */
package qa.ooredoo.omm.data.model.requesthashmap

import java.util.HashMap

import rg.CryptoUtils
import rg.WalletProviders

object CountriesListRequestHashMap {

    val requestHashMap = HashMap<String, Any>()
    val auditData: HashMap<String, String> = CryptoUtils.buildDeviceInfo()

    fun getCountriesListRequestHashMap(): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        return requestHashMap
    }
}
