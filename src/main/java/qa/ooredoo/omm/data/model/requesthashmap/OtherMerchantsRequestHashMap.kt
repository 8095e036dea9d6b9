/*
 * Builds the two request maps of a merchant bill payment: first the payment with a merchant code
 * and amount, then its confirmation with a txnId and otp. Both reuse one shared map that is
 * cleared and returned on each call, so the first result must be sent before building the second.
 */
package qa.ooredoo.omm.data.model.requesthashmap

import rg.CryptoUtils
import rg.WalletProviders

object OtherMerchantsRequestHashMap {
    val requestHashMap: HashMap<String, Any> = HashMap()
    val auditData: HashMap<String, String> = CryptoUtils.buildDeviceInfo()

    fun billPaymentRequestHashMap(
        merchantId: String,
        amount: String,
        terminalId: String?,
        merName: String,
        category: String,
        qrData: String
    ):
            HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        // The merchantId argument is sent under the key merchantCode.
        requestHashMap["merchantCode"] = merchantId
        requestHashMap["amount"] = amount
        // merName and category are sent only together with a terminalId. For a null terminalId
        // both are dropped, even when they are non-empty.
        if (terminalId != null) {
            requestHashMap["terminalId"] = terminalId
            requestHashMap["merName"] = merName
            requestHashMap["category"] = category
        }
        // An empty qrData leaves the key out, so a payment without a QR code has no qrData field.
        if (qrData.isNotEmpty()) {
            requestHashMap["qrData"] = qrData
        }
        return requestHashMap
    }

    fun billPaymentConfirmRequestHashMap(
        txtId: String,
        otp: String
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        // The txtId argument is sent under the key txnId.
        requestHashMap["txnId"] = txtId
        requestHashMap["otp"] = otp
        return requestHashMap
    }
}
