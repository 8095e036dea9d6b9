/*
 * Builds the request maps for local transfers and beneficiary handling: send money, confirm with
 * txnId and otp, add or update, fetch details and delete. Each method clears one shared map and
 * writes origin, traceNo and AuditData. It then adds its own fields and returns that same map, so
 * a result held from an earlier call is replaced by the next one. commonRequestHashMap returns
 * only the three-key header.
 */
package qa.ooredoo.omm.data.model.requesthashmap

import qa.ooredoo.omm.ui.sendmoneyinternational.CapturedRecipientInfo
import rg.CryptoUtils
import rg.WalletProviders

object LocalTransferRequestHashMap {
    /**
     * One map is shared by every method here, and it is public, so other code can also read or
     * change it between builds.
     */
    val requestHashMap: HashMap<String, Any> = HashMap()
    /**
     * Built once, when this object is first used, and reused by reference in every request map
     * this object builds.
     */
    val auditData: HashMap<String, String> = CryptoUtils.buildDeviceInfo()

    fun sendMoneyRequestHashMap(
        pid: String,
        amount: String,
        purpose: String,
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        // The pid argument is sent under the key beneficiaryId.
        requestHashMap["beneficiaryId"] = pid
        requestHashMap["amount"] = amount
        requestHashMap["purpose"] = purpose
        return requestHashMap
    }

    fun commonRequestHashMap(): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        return requestHashMap
    }

    fun addUpdateBeneficiaryRequestHashMap(
        recipientInfo: CapturedRecipientInfo,
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["firstName"] = recipientInfo.firstName
        requestHashMap["lastName"] = recipientInfo.lastName
        requestHashMap["address"] = recipientInfo.address
        requestHashMap["bankId"] = recipientInfo.bankId
        requestHashMap["isMobile"] = recipientInfo.isMobile
        // The recipient's payee is sent under the key account.
        requestHashMap["account"] = recipientInfo.payee
        requestHashMap["alias"] = recipientInfo.alias
        // beneficiaryId is added only for a non-empty pid; with pid "" the map carries no
        // beneficiaryId key at all.
        if (recipientInfo.pid.isNotEmpty()) {
            requestHashMap["beneficiaryId"] = recipientInfo.pid
        }
        return requestHashMap
    }

    fun sendMoneyConfirmRequestHashMap(txnId: String, otp: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["txnId"] = txnId
        requestHashMap["otp"] = otp
        return requestHashMap
    }

    fun getBeneficiaryDetailsRequestHashMap(pid: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["beneficiaryId"] = pid
        return requestHashMap
    }

    fun deleteBeneficiaryRequestHashMap(beneficiaryId: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["beneficiaryId"] = beneficiaryId
        return requestHashMap
    }
}
