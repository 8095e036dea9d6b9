/*
 * Builds the key-value request bodies for virtual-card calls. Each function empties the one shared
 * requestHashMap, writes the same three header entries (origin, traceNo from
 * WalletProviders.deviceId, and AuditData), then adds the call's own fields and returns that same
 * map. Because every builder reuses one instance, the next builder call on this object rewrites a
 * map a caller already holds, so each result must be used before another is built. The audit data
 * is built once and the same map goes into every request.
 */
package qa.ooredoo.omm.data.model.requesthashmap

import rg.CryptoUtils
import rg.WalletProviders

object VirtualCardRequestHashMap {
    // Shared map, cleared and refilled by every builder below
    val requestHashMap = HashMap<String, Any>()
    /**
     * Evaluated once during object initialisation, so CryptoUtils.buildDeviceInfo runs a single
     * time and every later request carries that same map rather than fresh device details.
     */
    val auditData: HashMap<String, String> = CryptoUtils.buildDeviceInfo()
    fun enableVCRequestHasMap(nickName: String): HashMap<String, Any> {
        // Clearing first drops fields left by whichever builder ran before, such as piId or otp,
        // which would otherwise be sent with this request.
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["nickName"] = nickName
        return requestHashMap
    }

    /**
     * Writes exactly the same entries as enableVCRequestHasMap, so the two results cannot be told
     * apart by their contents.
     */
    fun issueNewVCRequestHasMap(nickName: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["nickName"] = nickName
        return requestHashMap
    }

    fun getVCMiniStatementRequestHashMap(
        piId: String,
        fromDate: String,
        toDate: String,
        useCases: String
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["piId"] = piId
        requestHashMap["fromDate"] = fromDate
        requestHashMap["toDate"] = toDate
        // useCases is passed through as one string, so several cases must already be combined by
        // the caller.
        requestHashMap["useCases"] = useCases
        return requestHashMap
    }

    fun vcTransactionStatementRequestHashMap(
        fromDate: String,
        toDate: String, idPi: String
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["idPi"] = idPi
        requestHashMap["fromDate"] = fromDate
        requestHashMap["toDate"] = toDate
        // The download flag is stored as the string "true", while isTerminate and isTopup in other
        // builders are stored as Boolean values.
        requestHashMap["isDownload"] = "true"
        return requestHashMap
    }

    fun fundTranferVCTxnRequestHasMap(
        amount: String, payeePiId: String, isTerminate: Boolean
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["amount"] = amount
        requestHashMap["payerPiId"] = payeePiId
        requestHashMap["isTerminate"] = isTerminate
        return requestHashMap
    }

    fun fundTranferVCTxnConfirmRequestHasMap(
        txnId: String, isTerminate: Boolean, otp: String
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["txnId"] = txnId
        requestHashMap["isTerminate"] = isTerminate
        // When otp is empty the key is left out rather than sent blank. For example, otp "" gives
        // five entries (origin, traceNo, AuditData, txnId, isTerminate), while a non-empty otp
        // gives six.
        if (otp.isNotEmpty()) requestHashMap["otp"] = otp
        return requestHashMap
    }


    fun issueNewVCTxnRequestHasMap(
        amount: String, payeePiId: String, isTopup: Boolean
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["amount"] = amount
        requestHashMap["payeePiId"] = payeePiId
        requestHashMap["isTopup"] = isTopup
        return requestHashMap
    }

    fun issueNewVCTxnConfirmRequestHasMap(
        txnId: String, isTopup: Boolean, otp: String
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["txnId"] = txnId
        requestHashMap["isTopup"] = isTopup
        // Same rule as the fund-transfer confirm: the otp key is present only when a non-empty
        // code is passed.
        if (otp.isNotEmpty()) requestHashMap["otp"] = otp
        return requestHashMap
    }

    /**
     * Produces the same shape as enableVCRequestHasMap, which is the header plus nickName.
     */
    fun renewTerminateVCRequestHashMap(
        nickName: String
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["nickName"] = nickName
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
        // The amount is sent as text exactly as given, with no parsing or formatting here.
        requestHashMap["amount"] = amount
        return requestHashMap
    }

    fun getTxnUseCasesRequestHasMap(
        category: String
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["category"] = category
        return requestHashMap
    }

    fun getTxnMinMaxAmountsRequestHashMap(
        useCaseId: String
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["useCaseId"] = useCaseId

        return requestHashMap
    }
}
