/*
 * Builds the request maps for the mobile-number lookup and for the tf2 pre-authorisation,
 * authorisation and scheduled-payment calls. Like PaymentRequestHashMap, it keeps one map that
 * each builder clears, fills with origin, traceNo and AuditData plus its own entries, and returns.
 * Here the map is private, but the returned reference is still the shared instance, so a caller
 * must finish with one result before building the next. This object holds its own map and its own
 * auditData, separate from those in PaymentRequestHashMap. Some optional arguments are left out
 * when null or empty, while others are always stored, even when empty.
 */
package qa.ooredoo.omm.data.model.requesthashmap

import java.util.ArrayList
import java.util.HashMap

import rg.WalletProviders
import rg.CryptoUtils

object PaymentsRequestHashMap {
    // Shared map: every builder clears and refills it, then returns it
    private val requestHashMap = HashMap<String, Any>()
    /**
     * Evaluated once when the object initialises, so every request built here carries the same
     * device info.
     */
    val auditData = CryptoUtils.buildDeviceInfo()

    fun getMSISDNinfoRequestHashMap(
        mobileNo: String
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["AuditData"] = auditData
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        // The mobileNo argument is stored under recepientMsisdn, the key tf2preAuthRequestHashMap
        // also uses for the recipient.
        requestHashMap["recepientMsisdn"] = mobileNo
        return requestHashMap
    }

    /**
     * Keys mostly follow the parameter names, but recipientMsisdn is stored as recepientMobile.
     * schedulePeriodType defaults to "1" and serviceId to empty, and both are always put, even
     * when empty.
     */
    fun tf2AddSchedulePayForNonSSSRequestHashMap(
        schedulePeriodType: String = "1",
        startDate: String,
        startDay: String,
        amount: String,
        serviceType: String,
        paymentType: String,
        recipientMsisdn: String,
        recipientNumber: String,
        productId: String,
        otp: String,
        productName: String,
        productType:String,
        productDesc: String,
        operatorId: String,
        operatorName: String,
        serviceId: String = "",
        productCurrency: String,
        productCountry: String,
        productValue: String,
        fieldData: ArrayList<HashMap<String, String>>? = null
        ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["schedulePeriodType"] = schedulePeriodType
        requestHashMap["startDate"] = startDate
        requestHashMap["startDay"] = startDay
        requestHashMap["amount"] = amount
        requestHashMap["serviceType"] = serviceType
        requestHashMap["paymentType"] = paymentType
        requestHashMap["recepientMobile"] = recipientMsisdn
        requestHashMap["recepientNumber"] = recipientNumber
        requestHashMap["productId"] = productId
        requestHashMap["otp"] = otp
        requestHashMap["productName"] = productName
        requestHashMap["productType"] = productType
        requestHashMap["productDesc"] = productDesc
        requestHashMap["operatorId"] = operatorId
        requestHashMap["operatorName"] = operatorName
        requestHashMap["serviceId"] = serviceId
        requestHashMap["productCurrency"] = productCurrency
        requestHashMap["productCountry"] = productCountry
        requestHashMap["productValue"] = productValue
        // fieldList is added only when fieldData is non-null; an empty list is still put.
        fieldData?.let{
            requestHashMap["fieldList"] = it
        }
        return requestHashMap
    }

    /**
     * The same scheduled-payment request as the builder above, with the parameters the international
     * payment's submit passes by name (OtpSubmitClickAction, the non-PRN branch): each goes into the
     * map under its own name, as the builder above puts its own; no duration is passed.
     */
    fun tf2AddSchedulePayForNonSSSRequestHashMap(
        startDate: String,
        frequency: String,
        amount: String,
        serviceType: String,
        paymentCategory: String,
        mobileNumber: String,
        remarks: String,
        referenceNumber: String?,
        otp: String,
        customerName: String,
        productType: String,
        customerMobile: String,
        providerId: String,
        providerName: String,
        serviceId: String,
        countryCode: String,
        countryName: String,
        currencyCode: String,
        fields: ArrayList<HashMap<String, String>>
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["startDate"] = startDate
        requestHashMap["frequency"] = frequency
        requestHashMap["amount"] = amount
        requestHashMap["serviceType"] = serviceType
        requestHashMap["paymentCategory"] = paymentCategory
        requestHashMap["mobileNumber"] = mobileNumber
        requestHashMap["remarks"] = remarks
        // A null referenceNumber becomes an empty string, so the key is present in every request
        // this overload builds.
        requestHashMap["referenceNumber"] = referenceNumber ?: ""
        requestHashMap["otp"] = otp
        requestHashMap["customerName"] = customerName
        requestHashMap["productType"] = productType
        requestHashMap["customerMobile"] = customerMobile
        requestHashMap["providerId"] = providerId
        requestHashMap["providerName"] = providerName
        requestHashMap["serviceId"] = serviceId
        requestHashMap["countryCode"] = countryCode
        requestHashMap["countryName"] = countryName
        requestHashMap["currencyCode"] = currencyCode
        // fields is non-nullable and always stored under fields, whereas the overload above uses
        // the key fieldList and skips it when null.
        requestHashMap["fields"] = fields
        return requestHashMap
    }

    /**
     * The txtId argument is stored under the key txnId, next to productType and otp.
     */
    fun tf2AuthRequestHashMap(
        txtId: String,
        productType: String,
        otp: String
    ):HashMap<String, Any>{
        requestHashMap.clear()
        requestHashMap["AuditData"] = auditData
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["txnId"] = txtId
        requestHashMap["productType"] = productType
        requestHashMap["otp"] = otp
        return requestHashMap
    }

    fun tf2preAuthRequestHashMap(
        serviceId: String,
        recipientMsisdn: String,
        mobileNo: String,
        amount: String,
        productId: String,
        productName: String = "",
        productDesc: String,
        operatorid: String,
        productValue: String,
        wholeSalePrice: String,
        productCurrency: String,
        fieldData: HashMap<String, String>? = null,
        fieldListNames:String = "",
        destAmount:String = "",
        productCountry:String="",
    ):HashMap<String, Any>{
        requestHashMap.clear()
        requestHashMap["AuditData"] = auditData
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        // Amount is capitalised here, and further down wholeSalePrice goes under wholesalePrice.
        // recipientMsisdn is stored as recepientMsisdn and mobileNo as recepientNumber.
        requestHashMap["Amount"] = amount
        requestHashMap["serviceId"] = serviceId
        requestHashMap["recepientMsisdn"] = recipientMsisdn
        requestHashMap["recepientNumber"] = mobileNo
        requestHashMap["productId"] = productId
        requestHashMap["productDesc"] = productDesc
        requestHashMap["operatorId"] = operatorid
        requestHashMap["productCurrency"] = productCurrency
        requestHashMap["productValue"] = productValue
        requestHashMap["wholesalePrice"] = wholeSalePrice
        // productCountry, fieldListNames and destAmount are each added only when non-empty. For
        // example, productCountry "" with destAmount "50" adds a destAmount entry but no
        // productCountry key.
        if(productCountry.isNotEmpty()) {
            requestHashMap["productCountry"] = productCountry
        }
        // A null fieldData leaves fieldList out; a non-null map, even an empty one, is put as the
        // value itself.
        fieldData?.let{
            requestHashMap["fieldList"] = fieldData
        }
        if(fieldListNames.isNotEmpty()){
            requestHashMap["fieldListNames"] = fieldListNames
        }
        if(destAmount.isNotEmpty()){
            requestHashMap["destAmount"] = destAmount
        }
        return requestHashMap
    }
}
