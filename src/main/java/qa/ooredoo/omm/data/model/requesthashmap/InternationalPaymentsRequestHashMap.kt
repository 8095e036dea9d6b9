/*
 * Builds the request parameter maps for international payment calls. Each builder clears one
 * shared HashMap, writes the common origin, traceNo and AuditData entries and then its own fields,
 * and returns that same instance. A map returned earlier is therefore emptied and refilled by the
 * next call, so callers must use it first. AuditData is computed once, when the object is first
 * initialised.
 */
package qa.ooredoo.omm.data.model.requesthashmap

import rg.WalletProviders

import rg.CryptoUtils

object InternationalPaymentsRequestHashMap {

    val requestHashMap = HashMap<String, Any>()
    val auditData = CryptoUtils.buildDeviceInfo()

    fun commonRequestHashMap(): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        // Takes the audit data from TopUpRequestHashMap instead of this object's own auditData, so
        // this call initialises that object if it has not been already.
        requestHashMap["AuditData"] = TopUpRequestHashMap.auditData
        return requestHashMap
    }

    fun getOperatorRequestHashMap(serviceId: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["serviceId"] = serviceId
        return requestHashMap
    }

    fun getProductListRequestHashMap(operatorId: String, multiVariableProductsOpe: Boolean? = false): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["operatorId"] = operatorId
        // The default false is sent. The key is left out only when a caller passes null
        // explicitly.
        multiVariableProductsOpe?.let {
            requestHashMap["multiVariableProductsOpe"] = it
        }
        return requestHashMap
    }

    fun getRecentPaymentProductsRequestHashMap(serviceType: String, countryCode: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["serviceType"] = serviceType
        requestHashMap["countryCode"] = countryCode
        return requestHashMap
    }

}
