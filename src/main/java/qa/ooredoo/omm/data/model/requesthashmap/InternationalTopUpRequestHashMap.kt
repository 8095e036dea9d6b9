/*
 * Builds the request parameter maps for international top-up calls, covering product lookup,
 * operators, services, OTP generation, pre-authorisation, authorisation and scheduled payments.
 * Every method clears the single shared requestHashMap, adds origin, traceNo and AuditData, then
 * adds its own fields and returns the same instance. A map returned earlier is overwritten by the
 * next builder call, so it must be consumed or copied first. auditData is built once at object
 * initialisation and used by every builder except commonRequestHashMap.
 */
package qa.ooredoo.omm.data.model.requesthashmap

import rg.WalletProviders

import rg.CryptoUtils

object InternationalTopUpRequestHashMap {

    /**
     * This one map is reused by every builder here. A caller that needs to keep a result should
     * copy it before the next builder runs.
     */
    val requestHashMap = HashMap<String, Any>()
    /**
     * Evaluated once when the object initialises, so every request built from it carries the same
     * audit data reference.
     */
    val auditData = CryptoUtils.buildDeviceInfo()

    fun airtimeBundleProductsRequestHashMap(type: String, receiverMsisdn: String = "", operatorId: String = ""): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["type"] = type
        // Matching ignores case, so "airtime" and "AIRTIME" both add receiverMsisdn. A type that
        // is neither word gets neither receiverMsisdn nor operatorId, and the unused default empty
        // strings are never sent.
        if (type.equals("Airtime", true))
            requestHashMap["receiverMsisdn"] = receiverMsisdn
        else if (type.equals("Bundle", true))
            requestHashMap["operatorId"] = operatorId
        return requestHashMap
    }

    fun commonRequestHashMap(): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        // Uses TopUpRequestHashMap's audit data rather than this object's auditData, which
        // initialises that object on first use.
        requestHashMap["AuditData"] = TopUpRequestHashMap.auditData
        return requestHashMap
    }

    fun getProductInfoByProductIdRequestHashMap(type: String, operatorId: String, productId: String, receiverMsisdn: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["type"] = type
        requestHashMap["operatorId"] = operatorId
        requestHashMap["productId"] = productId
        // Unlike airtimeBundleProductsRequestHashMap, this comparison is case-sensitive: "airtime"
        // sends no receiverMsisdn. operatorId and productId are present whatever the type.
        if (type == "Airtime") {
            requestHashMap["receiverMsisdn"] = receiverMsisdn
        }
        return requestHashMap
    }

    fun getRecentAirtimeBundleListRequestHashMap(type: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["type"] = type
        return requestHashMap
    }

    fun operatorsRequestHashMap(serviceId: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["serviceId"] = serviceId
        return requestHashMap
    }

    /**
     * schedulePeriodType defaults to "1" and serviceId to an empty string. The empty serviceId is
     * still sent as an entry.
     */
    fun tf2AddSchedulePayRequestHashMap(schedulePeriodType: String = "1", startDate: String, startDay: String, amount: String, serviceId: String = "", paymentType: String, recipientNumber: String, productId: String, operatorName: String, otp: String, productName: String, productType: String, productDesc: String, operatorId: String, productCurrency: String, productCountry: String, productValue: String, destAmount: String, wholesalePrice: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["schedulePeriodType"] = schedulePeriodType
        requestHashMap["startDate"] = startDate
        requestHashMap["startDay"] = startDay
        requestHashMap["amount"] = amount
        requestHashMap["serviceId"] = serviceId
        requestHashMap["paymentType"] = paymentType
        // recipientNumber is written under both recepientMobile and recepientNumber, and the keys
        // keep the spelling the request uses.
        requestHashMap["recepientMobile"] = recipientNumber
        requestHashMap["recepientNumber"] = recipientNumber
        requestHashMap["productId"] = productId
        requestHashMap["otp"] = otp
        requestHashMap["productName"] = productName
        requestHashMap["productType"] = productType
        requestHashMap["productDesc"] = productDesc
        requestHashMap["operatorId"] = operatorId
        requestHashMap["operatorName"] = operatorName
        requestHashMap["productCurrency"] = productCurrency
        requestHashMap["productCountry"] = productCountry
        requestHashMap["productValue"] = productValue
        requestHashMap["destAmount"] = destAmount
        requestHashMap["wholesalePrice"] = wholesalePrice
        return requestHashMap
    }

    /**
     * The txtId argument is sent under the key txnId.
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

    fun tf2GenerateOtpRequestHashMap(payee: String, amount: String, txnId: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        // The payee argument becomes recepientMsisdn, and amount and txnId are sent as given.
        requestHashMap["recepientMsisdn"] = payee
        requestHashMap["amount"] = amount
        requestHashMap["txnId"] = txnId
        return requestHashMap
    }

    fun tf2GenerateOtpSchedulePayRequestHashMap(payee: String, loggedInMsisdn: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["recepientMsisdn"] = payee
        // identification carries the logged-in MSISDN that the caller passes.
        requestHashMap["identification"] = loggedInMsisdn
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

    fun tf2preAuthRequestHashMap(amount: String, recipientMsisdn: String, recipientNumber: String, productId: String, productDesc: String, operatorId: String, productCurrency: String, productValue: String, wholesalePrice: String, productCountry: String, serviceId: String, destAmount: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        // This request spells the amount key with a capital A, unlike the lowercase amount used by
        // tf2AddSchedulePayRequestHashMap and tf2GenerateOtpRequestHashMap.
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
        // destAmount is left out only for the exact string "0", so values such as "0.00" or "" are
        // still sent. For example, "0" omits the key, while "15" adds destAmount = "15".
        if (destAmount != "0")
            requestHashMap["destAmount"] = destAmount
        return requestHashMap
    }

}
