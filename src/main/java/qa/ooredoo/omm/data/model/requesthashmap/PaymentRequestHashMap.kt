/*
 * Builds the request maps for bill, scheduled, international and voucher payment calls, with one
 * builder method per request. Every builder follows the same path. It clears the single shared
 * requestHashMap, puts the common origin, traceNo and AuditData entries, adds its own arguments
 * under fixed keys, and returns that same map. Because the returned object is the shared map, a
 * caller must finish with one result before the next builder on this object runs, or its entries
 * are replaced. auditData is computed once when the object is initialised, so every request
 * carries the same value, while traceNo is read afresh on each call.
 */
package qa.ooredoo.omm.data.model.requesthashmap

import java.util.HashMap

import rg.WalletProviders
import rg.CryptoUtils

object PaymentRequestHashMap {
    // Shared map: every builder clears and refills it, then returns it
    val requestHashMap = HashMap<String, Any>()
    /**
     * Evaluated once, on first access to the object, and reused in every request; later changes to
     * the device info are not reflected here.
     */
    val auditData = CryptoUtils.buildDeviceInfo()
    /**
     * Every argument is put unchanged and none is optional, so an empty otp is still stored as an
     * empty string.
     */
    fun addScheduleRequestHashMap(
        billerId: String,
        identification: String,
        paymentDate: String,
        payType: String,
        amount: String,
        otp: String
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        // Read from WalletProviders on each call rather than cached, so it holds the value current
        // at build time.
        requestHashMap["traceNo"] =
            WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["billerId"] = billerId
        requestHashMap["identification"] = identification
        requestHashMap["paymentDate"] = paymentDate
        requestHashMap["payType"] = payType
        requestHashMap["amount"] = amount
        requestHashMap["otp"] = otp

        return requestHashMap
    }

    /**
     * The txtId argument is stored under the key txnId.
     */
    fun billPaymentConfirmRequestHashMap(
        txtId: String,
        otp: String
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["AuditData"] = auditData
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] =
            WalletProviders.deviceId
        requestHashMap["txnId"] = txtId
        requestHashMap["otp"] = otp

        return requestHashMap
    }


    fun billPaymentRequestHashMap(
        merchantId: String,
        thirdPartyId: String,
        amount: String,
        remarks: String
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] =
            WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        // merchantId is stored under merchantCode here, while getPaymentCustomerRequestHashMap and
        // saveCustomerPaymentDetailsRequestHashMap store their merchantId argument under
        // merchantId.
        requestHashMap["merchantCode"] = merchantId
        requestHashMap["thirdPartyId"] = thirdPartyId
        requestHashMap["amount"] = amount
        // Capitalised key; HashMap keys are case-sensitive, so Remarks and remarks would be two
        // different entries.
        requestHashMap["Remarks"] = remarks
        return requestHashMap
    }

    fun getBillRequestHashMap(
        payee: String
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] =
            WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        // Payee with a capital P, the same key shahryBillPreAuthHashMap uses.
        requestHashMap["Payee"] = payee
        return requestHashMap
    }

    fun getPaymentCustomerRequestHashMap(
        merchantId: String
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] =
            WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["merchantId"] = merchantId
        return requestHashMap
    }

    /**
     * countryCode defaults to empty, and an empty value leaves the key out rather than storing "".
     * For example, ("X", "QA") yields five entries (origin, traceNo, AuditData, serviceType,
     * countryCode), and ("X") yields four.
     */
    fun getcountriesServicesList(serviceType: String, countryCode: String = ""): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] =
            WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["serviceType"] = serviceType
        if (countryCode.isNotEmpty()) {
            requestHashMap["countryCode"] = countryCode
        }
        return requestHashMap
    }

    fun internationalPayVariableAmountRequestMap(
        recepientMsisdn: String,
        recepientNumber: String,
        productId: String,
        localAmount: String
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] =
            WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["recepientMsisdn"] = recepientMsisdn
        requestHashMap["recepientNumber"] = recepientNumber
        requestHashMap["productId"] = productId
        requestHashMap["localAmount"] = localAmount
        return requestHashMap
    }

    fun saveCustomerPaymentDetailsRequestHashMap(merchantId: String,
                                                 thirdPartyId: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] =
            WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["merchantId"] = merchantId
        requestHashMap["thirdPartyId"] = thirdPartyId
        return requestHashMap
    }

    fun shahryBillPreAuthHashMap(payee: String, amount: String, otp: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["Payee"] = payee
        // Capitalised Amount, a different key from the lowercase amount the other builders use.
        requestHashMap["Amount"] = amount
        // An empty otp leaves the key out; any other value, even blank spaces, is stored.
        if (otp != "") {
            requestHashMap["otp"] = otp
        }
        return requestHashMap
    }

    /**
     * pastDue is stored as a Boolean rather than a String, one reason the map's value type is Any.
     */
    fun statementInquiryRequestHashMap(
        productId: String,
        accountNumber: String,
        pastDue: Boolean): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] =
            WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["productId"] = productId
        requestHashMap["accountNumber"] = accountNumber
        requestHashMap["pastDue"] = pastDue

        return requestHashMap
    }

    /**
     * The one mobileNo argument goes under two keys, recepientMsisdn and identification, so both
     * always hold the same value.
     */
    fun tf2GenerateOtpSchedulePayRequestHashMap(mobileNo: String):HashMap<String, Any>{
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] =
            WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["recepientMsisdn"] = mobileNo
        requestHashMap["identification"] = mobileNo

        return requestHashMap
    }

    /**
     * Unlike the schedule OTP builder above, the number goes only under recepientMsisdn, next to
     * amount and txnId.
     */
    fun tf2OTPRequestHashMap(mobileNo: String, amount: String, txnId: String):HashMap<String, Any>{
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] =
            WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["recepientMsisdn"] = mobileNo
        requestHashMap["amount"] = amount
        requestHashMap["txnId"] = txnId

        return requestHashMap
    }

    fun tf2OpenRangeAmountRequestHashMap(operatorId: String, localAmount: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] =
            WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["operatorId"] = operatorId
        requestHashMap["localAmount"] = localAmount
        return requestHashMap
    }

    fun verifyStatementInquiryRequestHashMap(
        productId: String,
        operatorId: String
        ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] =
            WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["productId"] = productId
        requestHashMap["operatorId"] = operatorId

        return requestHashMap
    }

    fun voucherSubscriptionAuthRequestHashMap(
        txnId: String,
        amount: String,
        otp: String = ""): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] =
            WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["txnId"] = txnId
        // otp defaults to empty and is then omitted. The map then has five entries (origin,
        // traceNo, AuditData, txnId, amount), and a non-empty otp makes six.
        if(otp.isNotEmpty()) {
            requestHashMap["otp"] = otp
        }
        requestHashMap["amount"] = amount
        return requestHashMap
    }

    fun voucherSubscriptionPreAuthRequestHashMap(
        voucherType: String
        ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] =
            WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["voucherType"] = voucherType

        return requestHashMap
    }
}
