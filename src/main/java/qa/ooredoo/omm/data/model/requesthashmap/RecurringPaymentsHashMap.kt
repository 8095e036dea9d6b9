/*
 * Builds the parameter map for deleting a recurring payment by clearing one shared map, refilling
 * it and returning that same instance.
 */
package qa.ooredoo.omm.data.model.requesthashmap

import rg.CryptoUtils
import rg.WalletProviders

object RecurringPaymentsHashMap {

    // Shared map, cleared and refilled by every builder call
    val requestHashMap = HashMap<String, Any>()
    val auditData = CryptoUtils.buildDeviceInfo()

    fun deleteRecurringPaymentHashMap(
        id: String,
        scheduledType: String
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["AuditData"] = auditData
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["billPayId"] = id
        // An empty scheduledType leaves the key out entirely instead of sending an empty value.
        if (scheduledType.isNotEmpty()) {
            requestHashMap["scheduledType"] = scheduledType
        }
        return requestHashMap
    }
}
