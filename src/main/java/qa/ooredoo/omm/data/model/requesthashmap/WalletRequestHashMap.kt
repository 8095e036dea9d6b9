/*
 * Builds request bodies for wallet calls the same way as the virtual-card builders. Each function
 * clears one shared requestHashMap and adds origin, traceNo and the AuditData built once at object
 * initialisation. It then adds the call's own fields and returns that same instance. A later call
 * on this object rewrites the map a caller already holds, so each result must be used before the
 * next builder runs.
 */
package qa.ooredoo.omm.data.model.requesthashmap

import rg.CryptoUtils
import rg.WalletProviders

object WalletRequestHashMap {

    // Shared map, cleared and refilled by every builder below
    val requestHashMap = HashMap<String, Any>()
    /**
     * Computed once when this object is first initialised, and this object calls buildDeviceInfo
     * for itself.
     */
    val auditData: HashMap<String, String> = CryptoUtils.buildDeviceInfo()

    fun getTxnHistoryRequestHashMap(
        fromDate: String, toDate: String, useCases: String
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["fromDate"] = fromDate
        requestHashMap["toDate"] = toDate
        requestHashMap["useCases"] = useCases
        return requestHashMap
    }

    fun transactionStatementRequestHashMap(
        fromDate: String,
        toDate: String
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["email"] = ""
        requestHashMap["fromDate"] = fromDate
        requestHashMap["toDate"] = toDate
        // isDownload is the string "true", and the email key is always present with a fixed value
        // rather than one taken from a parameter.
        requestHashMap["isDownload"] = "true"
        return requestHashMap
    }

    fun generateOtpRequestHashMap(
        otpType: String, amount: String
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData

        requestHashMap["otpType"] = otpType
        requestHashMap["amount"] = amount
        return requestHashMap
    }

    fun cardReplacementRequestHashMap(otp: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        // An empty otp leaves the key out, so the map then holds only the three header entries.
        if (otp.isNotEmpty()) {
            requestHashMap["otp"] = otp
        }
        return requestHashMap
    }

    fun updateCardWithDrawalFlag(otp: String, withdrawalFlag: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData

        // Unlike cardReplacementRequestHashMap, this writes otp even when it is empty, so the key
        // is always present.
        requestHashMap["otp"] = otp

        requestHashMap["cardWithDrawalFlag"] = withdrawalFlag
        return requestHashMap
    }
}
