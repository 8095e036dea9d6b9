/*
 * Builds the suggested-values request body from the common origin, traceNo and AuditData entries
 * plus its two arguments, reusing one shared map that each call clears.
 */
package qa.ooredoo.omm.data.model.requesthashmap

import java.util.HashMap

import rg.CryptoUtils
import rg.WalletProviders

object DataBundleRequestHashMap {

    val requestHashMap = HashMap<String,Any>()
    val auditData: HashMap<String, String> = CryptoUtils.buildDeviceInfo()

    fun getsuggestedValuesRequestHashMap(
        mobNumber: String,
        excludePrnProducts: Boolean
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        // The mobile number is sent under the key operatorId.
        requestHashMap["operatorId"] = mobNumber
        requestHashMap["excludePrnProducts"] = excludePrnProducts
        return requestHashMap
    }
}
