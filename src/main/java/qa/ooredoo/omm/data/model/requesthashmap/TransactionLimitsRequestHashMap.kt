/*
 * Builds transaction-limit request maps by clearing one shared map, refilling origin, traceNo and
 * AuditData, and returning that same instance on every call.
 */
package qa.ooredoo.omm.data.model.requesthashmap

import java.util.HashMap

import rg.WalletProviders
import rg.CryptoUtils

object TransactionLimitsRequestHashMap {

    val requestHashMap = HashMap<String, Any>()
    val auditData = CryptoUtils.buildDeviceInfo()

    fun commonRequestHashMap(): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        return requestHashMap
    }

    fun getCustomerTxnLimitByUseCaseRequestHashMap(usecaseId: Int): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        // usecaseId stays an Int in the map and is not converted to text.
        requestHashMap["usecaseId"] = usecaseId
        return requestHashMap
    }
}
