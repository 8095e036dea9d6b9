/*
 * Builds request bodies for voucher pre-authorisation, authorisation, resend, cancel and status
 * checks, OTP and merchant OTP generation, cashInByDC pre-authorisation and its continuation, and
 * min/max amount lookups. Every method clears one private shared map and writes origin, traceNo
 * and AuditData. It then adds its own fields and returns the map itself, so a result kept from an
 * earlier call changes when any builder runs again. Nothing here validates or converts the
 * arguments; they are stored exactly as given.
 */
package qa.ooredoo.omm.data.model.requesthashmap

import java.util.HashMap

import rg.CryptoUtils
import rg.WalletProviders

object CashInOutRequestHashMap {

    /**
     * Being private, this map is reached only through the values the builders return, and every
     * builder clears and refills this one instance.
     */
    private val requestHashMap = HashMap<String, Any>()
    val auditData: HashMap<String, String> = CryptoUtils.buildDeviceInfo()

    fun getVoucherPreAuthRequestHashMap(msisdn: String, amount: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        // traceNo is read from WalletProviders.deviceId on every call, while auditData is built
        // once and cached.
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["msisdn"] = msisdn
        requestHashMap["amount"] = amount
        return requestHashMap
    }

    fun resendVoucherCodeRequestHashMap(txnId: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["txnId"] = txnId
        return requestHashMap
    }

    fun cancelVoucherTransaction(msisdn: String, voucherSlNo: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["msisdn"] = msisdn
        // The voucherSlNo argument is sent under the longer key voucherSerialNumber.
        requestHashMap["voucherSerialNumber"] = voucherSlNo
        return requestHashMap
    }

    fun getVoucherAuthRequestHashMap(msisdn: String, amount: String, otp: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["msisdn"] = msisdn
        requestHashMap["amount"] = amount
        requestHashMap["otp"] = otp
        return requestHashMap
    }

    fun generateOtpRequestHashMap(
        otpType: String,
        amount: String
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["otpType"] = otpType
        requestHashMap["amount"] = amount
        return requestHashMap
    }

    fun cashInByDCPreAuthContinueRequestHashMap(
        txnId: String
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["txnId"] = txnId
        return requestHashMap
    }

    fun cashInByDCPreAuthRequestHashMap(
        amount: String
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        // This builder uses the key "Amount" with a capital A, unlike "amount" in the voucher and
        // OTP builders. It also always sends the fixed remark "Remarks".
        requestHashMap["Amount"] = amount
        requestHashMap["remarks"] = "Remarks"
        return requestHashMap
    }

    fun generateMerchantOtpRequestHashMap(
        otpType: String,
        merchantCode: String,
        merchantName: String,
        terminalId: String
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["otpType"] = otpType
        requestHashMap["merchantCode"] = merchantCode
        // An empty terminalId leaves out both terminalId and merName, so merchantName is not sent
        // at all. A non-empty value such as "T01" adds both entries.
        if (terminalId.isNotEmpty()) {
            requestHashMap["terminalId"] = terminalId
            requestHashMap["merName"] = merchantName
        }
        return requestHashMap
    }

    fun getTxnMinMaxAmountsRequestHashMap(
        useCaseId: Int
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        // useCaseId is stored as an Int; it is the only non-string field besides AuditData in this
        // object.
        requestHashMap["useCaseId"] = useCaseId
        return requestHashMap
    }

    fun getVoucherTxnStatusRequestHashMap(
        txnId: String
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["txnId"] = txnId
        return requestHashMap
    }
}
