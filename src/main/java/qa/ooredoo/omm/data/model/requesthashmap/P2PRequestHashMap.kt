/*
 * Builds the parameter maps for peer-to-peer wallet requests: payment authorization, beneficiary
 * deletion, number validation and OTP generation. Every builder clears the single shared
 * requestHashMap, writes the common origin, traceNo and AuditData keys, adds its own fields and
 * returns that same map instance. A map returned earlier is therefore emptied and refilled by the
 * next call on this object, so it must be used before then.
 */
package qa.ooredoo.omm.data.model.requesthashmap

import java.util.HashMap

import rg.WalletProviders

import rg.CryptoUtils

object P2PRequestHashMap {

    /**
     * Shared by all four builders and never replaced, so its contents reflect only the most recent
     * call.
     */
    val requestHashMap = HashMap<String, Any>()
    /**
     * Evaluated once when the object is first initialized and reused unchanged in every request.
     */
    val auditData = CryptoUtils.buildDeviceInfo()

    fun authPreAuthRequestHashMap(
        payee: String,
        amount: String,
        payeeFirstName: String,
        payeeLastName: String,
        payeeType: String,
        txnId: String,
        payerFee: String,
        otp: String,
        isQRCode: Boolean,
        isP2pForServiceEnabled: Boolean = false // For P2P Service Payment
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["Payee"] = payee
        requestHashMap["Amount"] = amount
        requestHashMap["PayeeFirstName"] = payeeFirstName
        requestHashMap["PayeeLastName"] = payeeLastName
        //  THREE PATTERN OF REQUESTS
        if (txnId == "") {
            requestHashMap["Remarks"] = ""
            requestHashMap["PayeeType"] = payeeType
        } else {
            requestHashMap["otp"] = otp
            if (payeeType == "ACCT" || payeeType == "MSISDN") {
                requestHashMap["externalTxnId"] = txnId
                requestHashMap["payerFee"] = payerFee
                requestHashMap["Remarks"] = ""
                requestHashMap["PayeeType"] = payeeType
            } else {
                requestHashMap["txnId"] = txnId
            }
        }

        //Forwarding QRCode payment flag only in QRCode payment
        if (isQRCode) requestHashMap["isQRCodePayment"] = true

        // Like the QR flag, this key is added only when true, so false leaves it absent rather
        // than sending false.
        if (isP2pForServiceEnabled) requestHashMap["isP2PForServiceEnabled"] = true

        return requestHashMap
    }

    fun deleteBeneficiaryRequestHashMap(receiverMsisdn: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["receiverMsisdn"] = receiverMsisdn
        return requestHashMap
    }

    fun splashOrP2PvalidateMsisdnRequestHashMap(
        countryCode: String,
        isdCode: String,
        msisdn: String
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["countryCode"] = countryCode
        requestHashMap["isdCode"] = isdCode
        requestHashMap["msisdn"] = msisdn
        requestHashMap["sendGuestOtp"] = false
        return requestHashMap
    }

    fun walletGenerateOtpRequestHashMap(payee: String, amount: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["Payee"] = payee
        // The key is lower-case amount here, unlike the Amount key in authPreAuthRequestHashMap.
        requestHashMap["amount"] = amount
        return requestHashMap
    }
}
