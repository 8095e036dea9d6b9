/*
 * Builds request-parameter maps for QR-code calls. Both builders clear one shared map, write
 * origin, traceNo and AuditData, and return that same instance, so a caller must finish with a
 * result before the next call overwrites it.
 */
package qa.ooredoo.omm.data.model.requesthashmap

import rg.CryptoUtils
import rg.WalletProviders

object QRCodeRequestHashMap {

    // Shared map, cleared and refilled by every builder call
    val requestHashMap = HashMap<String, Any>()
    /**
     * Built once, on first access to the object, and reused by every map it returns.
     */
    val auditData = CryptoUtils.buildDeviceInfo()

    fun commonRequestHashMap(): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        return requestHashMap
    }

    fun processQRDataRequestHashMap(qrData: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        // The QR text is passed through unchanged under qrData.
        requestHashMap["qrData"] = qrData
        return requestHashMap
    }
}
