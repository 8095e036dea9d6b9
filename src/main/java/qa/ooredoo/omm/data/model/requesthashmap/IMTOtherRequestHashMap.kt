/*
 * Builds the operator lookup request for a service id, reusing one map that is cleared on every
 * call and carrying device info captured once when the object initializes.
 */
package qa.ooredoo.omm.data.model.requesthashmap

import java.util.HashMap

import rg.CryptoUtils
import rg.WalletProviders

object IMTOtherRequestHashMap {
    val requestHashMap = hashMapOf<String, Any>()
    val auditData: HashMap<String, String> = CryptoUtils.buildDeviceInfo()

    fun getOperatorRequestHashMap(serviceId: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["serviceId"] = serviceId
        return requestHashMap
    }

}
