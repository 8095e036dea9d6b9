/*
 * Builds request parameter maps for the invite and referral flow: checking a number, validating a
 * referee, generating an OTP and adding a referral. Each builder clears and refills one shared map
 * with origin, traceNo, AuditData and its own fields, then returns that same instance. Results
 * must be used before the next builder call overwrites them.
 */
package qa.ooredoo.omm.data.model.requesthashmap

import rg.WalletProviders

import rg.CryptoUtils

object InviteRequestHashMap {

    val requestHashMap = HashMap<String, Any>()
    val auditData = CryptoUtils.buildDeviceInfo()

    fun addReferralRequestHashMap(countryCode:String,isdCode:String,msisdn:String,otp:String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["countryCode"] = countryCode
        requestHashMap["isdCode"] = isdCode
        // The msisdn argument is sent as referralMsisdn, and ussdPushReqired is always true.
        requestHashMap["referralMsisdn"] = msisdn
        requestHashMap["ussdPushReqired"] = true
        // An empty otp omits the otp key and sends isExistingCustomer = false. Any non-empty otp
        // sends both the otp and isExistingCustomer = true.
        if (otp.isNotEmpty())
            requestHashMap["otp"] = otp
        requestHashMap["isExistingCustomer"] = otp.isNotEmpty()
        return requestHashMap
    }

    fun generateOtpRequestHashMap(otpType:String,refereeMsisdn:String): HashMap<String,Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["otpType"] = otpType
        requestHashMap["refereeMsisdn"] = refereeMsisdn
        return requestHashMap
    }

    fun validateMsisdnRequestHashMap(countryCode:String,isdCode:String,msisdn:String) : HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["countryCode"] = countryCode
        requestHashMap["isdCode"] = isdCode
        requestHashMap["msisdn"] = msisdn
        // sendGuestOtp is fixed to false for every validation request built here.
        requestHashMap["sendGuestOtp"] = false
        return requestHashMap
    }

    fun validateReferralRequestHashMap(refereeMsisdn: String) : HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["refereeMsisdn"] = refereeMsisdn
        return requestHashMap
    }

}
