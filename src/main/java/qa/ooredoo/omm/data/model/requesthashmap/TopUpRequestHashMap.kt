/*
 * Builds the request maps for top-up and tf2 calls. Each one starts from the same three base
 * entries: origin fixed to "MAPP", traceNo from WalletProviders.deviceId, and AuditData from
 * device info captured once. Every builder clears and refills the single requestHashMap held by
 * this object and returns that same instance, so a map handed out earlier changes when any builder
 * here runs again. A caller must finish with, or copy, one result before asking for the next. Keys
 * are case-sensitive, so "Amount" and "amount" are separate fields.
 */
package qa.ooredoo.omm.data.model.requesthashmap

import java.util.HashMap

import rg.WalletProviders
import rg.CryptoUtils

object TopUpRequestHashMap {

    /**
     * The one map behind every builder. It is never replaced, only cleared and refilled, so at any
     * moment it holds what the last builder wrote.
     */
    val requestHashMap = HashMap<String, Any>()
    /**
     * Computed once, when this object is first accessed, and then put into every request, so all
     * maps built here carry the same device info.
     */
    val auditData = CryptoUtils.buildDeviceInfo()

    /**
     * Gives only the three base entries, for calls that add no fields of their own.
     */
    fun commonRequestHashMap(): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        return requestHashMap
    }

    /**
     * The otp entry is optional. With otp "" the map holds six entries: origin, traceNo,
     * AuditData, payeeMsisdn, amount and rechargeAmount. With any other otp, such as "1234", otp
     * is added as a seventh.
     */
    fun getAuthPreauthRequestHashMap(
        payeeMsisdn: String, amount: String, rechargeAmount: String, otp: String
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["payeeMsisdn"] = payeeMsisdn
        requestHashMap["amount"] = amount
        requestHashMap["rechargeAmount"] = rechargeAmount
        if (otp != "") {
            requestHashMap["otp"] = otp
        }
        return requestHashMap
    }

    fun getMsisdnInfoRequestHashMap(
        recepientMsisdn: String
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["recepientMsisdn"] = recepientMsisdn
        return requestHashMap
    }

    /**
     * Follows the same otp rule as getAuthPreauthRequestHashMap, but payee and amount go under the
     * capitalised keys "Payee" and "Amount".
     */
    fun getTopUpAuthPreauthRequestHashMap(
        payee: String,
        amount: String,
        otp: String
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["Payee"] = payee
        requestHashMap["Amount"] = amount
        if (otp != "") {
            requestHashMap["otp"] = otp
        }
        return requestHashMap
    }

    /**
     * Unlike the preauth builders, this one writes otp even when it is empty. isSelfTopUp is
     * stored as a Boolean, not as text.
     */
    fun getTopUpAuthRequestHashMap(
        payee: String,
        amount: String,
        otp: String,
        isSelfTopUp: Boolean
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["Payee"] = payee
        requestHashMap["Amount"] = amount
        requestHashMap["otp"] = otp
        requestHashMap["isSelfTopUp"] = isSelfTopUp
        return requestHashMap
    }

    fun tf2OperatorsRequestHashMap(serviceId: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["serviceId"] = serviceId
        return requestHashMap
    }

    fun tf2ProviderRequestHashMap(operatorId: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["operatorId"] = operatorId
        return requestHashMap
    }

    /**
     * The msisdn argument is sent under the key "destMsisdn".
     */
    fun tf2OperatorByNumberRequestHashMap(msisdn: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["destMsisdn"] = msisdn
        return requestHashMap
    }

    fun tf2OpenRangeAmountRequestHashMap(operatorId: String, localAmount: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["operatorId"] = operatorId
        requestHashMap["localAmount"] = localAmount
        return requestHashMap
    }

    fun tf2ServicesRequestHashMap(countryId: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["countryId"] = countryId
        return requestHashMap
    }

    /**
     * The payee argument is sent under "recepientMsisdn", and amount under the lowercase "amount".
     */
    fun tf2GenerateOtpRequestHashMap(payee: String, amount: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["recepientMsisdn"] = payee
        requestHashMap["amount"] = amount
        return requestHashMap
    }

    /**
     * The txtId argument is stored under the key "txnId".
     */
    fun tf2AuthRequestHashMap(txtId: String, productType: String, otp: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["txnId"] = txtId
        requestHashMap["productType"] = productType
        requestHashMap["otp"] = otp
        return requestHashMap
    }

    /**
     * Writes all eleven arguments without checks, so empty strings are sent as empty values rather
     * than left out, giving 3 base + 11 = 14 entries. amount uses "Amount", and both recipient
     * values use the "recepient" spelling.
     */
    fun tf2preAuthRequestHashMap(
        amount: String,
        recipientMsisdn: String,
        recipientNumber: String,
        productId: String,
        productDesc: String,
        operatorId: String,
        productCurrency: String,
        productValue: String,
        wholesalePrice: String,
        productCountry: String,
        serviceId: String
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["Amount"] = amount
        requestHashMap["recepientMsisdn"] = recipientMsisdn
        requestHashMap["recepientNumber"] = recipientNumber
        requestHashMap["productId"] = productId
        requestHashMap["productDesc"] = productDesc
        requestHashMap["operatorId"] = operatorId
        requestHashMap["productCurrency"] = productCurrency
        requestHashMap["productValue"] = productValue
        requestHashMap["wholesalePrice"] = wholesalePrice
        requestHashMap["productCountry"] = productCountry
        requestHashMap["serviceId"] = serviceId
        return requestHashMap
    }

}
