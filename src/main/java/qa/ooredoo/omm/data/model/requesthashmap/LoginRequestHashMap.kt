/*
 * Builds the request maps for the sign-in flow: msisdn validation, guest login and its OTP resend,
 * credential check, full login, msisdn and QID check, and touch ID enrolment. Each method clears
 * the one shared map, writes origin, traceNo and AuditData, then adds its own fields and returns
 * that same instance, so each result must be sent before the next build. loginRequestHashMap also
 * writes a tokenId into the shared auditData. Every map this object builds after that carries the
 * tokenId too.
 */
package qa.ooredoo.omm.data.model.requesthashmap

import app.util.CommonUtils
import rg.CryptoUtils
import rg.WalletProviders

object LoginRequestHashMap {

    /**
     * Shared by all builders here and public, so any caller can change it between builds.
     */
    val requestHashMap: HashMap<String, Any> = HashMap()
    /**
     * Built once, when the object is first used. Each map built here holds a reference to this
     * same map, so a later change to it also shows in maps that were built earlier.
     */
    val auditData: HashMap<String, String> = CryptoUtils.buildDeviceInfo()

    fun guestLoginRequestHashMap(
        countryCode: String,
        isdCode: String,
        msisdn: String,
        otp: String
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["countryCode"] = countryCode
        requestHashMap["isdCode"] = isdCode
        requestHashMap["msisdn"] = msisdn
        requestHashMap["otp"] = otp
        return requestHashMap
    }

    fun resendGuestLoginOtpRequestHashMap(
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
        return requestHashMap
    }

    fun validateMsisdnRequestHashMap(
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
        // This key is the only difference from validateMsisdnRequestHashMap, and its value is
        // always false.
        requestHashMap["sendGuestOtp"] = false
        return requestHashMap
    }

    fun checkLoginCredentialRequestHashMap(
        countryCode: String,
        isdCode: String,
        msisdn: String,
        mPin: String,
        isLoginViaTouchId: Boolean,
        isTouchIdEnrolled: Boolean,
        language: String
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["countryCode"] = countryCode
        requestHashMap["isdCode"] = isdCode
        // The msisdn goes under identification and the mPin under credential, the same keys that
        // loginRequestHashMap uses.
        requestHashMap["identification"] = msisdn
        requestHashMap["credential"] = mPin
        requestHashMap["isLoginViaTouchId"] = isLoginViaTouchId
        requestHashMap["isTouchIdEnrollment"] = isTouchIdEnrolled
        // The match is case-sensitive: "ar" or "Arabic" give "Arabic", and anything else, such as
        // "AR", "en" or "", gives "English".
        if (language.equals("Arabic") || language.equals("ar")){
            requestHashMap["language"] = "Arabic"
        }else{
            requestHashMap["language"] = "English"
        }

        return requestHashMap
    }

    fun loginRequestHashMap(
        countryCode: String,
        isdCode: String,
        msisdn: String,
        mPin: String,
        isLoginViaTouchId: Boolean,
        otp: String,
        qid: String,
        credentialStatus: String,
        fcmToken: String,
        language: String
    ): HashMap<String, Any> {
        // This local name points to the shared auditData, not a copy. The tokenId written next
        // therefore stays in it for every later request from this object, such as
        // checkMsidnQidRequestHashMap.
        val auditData = auditData
        auditData["tokenId"] = fcmToken
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["countryCode"] = countryCode
        requestHashMap["isdCode"] = isdCode
        requestHashMap["identification"] = msisdn
        requestHashMap["credential"] = mPin
        requestHashMap["isLoginViaTouchId"] = isLoginViaTouchId
        // swrveExtnlId is sent only when CommonUtils holds a non-empty value.
        if (CommonUtils.swrveExternalId.isNotEmpty()) {
            requestHashMap["swrveExtnlId"] = CommonUtils.swrveExternalId
        }
        // An empty otp leaves the key out, so a login without an OTP sends no otp field.
        if (otp.isNotEmpty()) {
            requestHashMap["otp"] = otp
        }
        // After a second wrong credential the QID is sent along
        if (credentialStatus == "TWICEWRONG") {
            requestHashMap["identity"] = qid
        }
        // Same language mapping as in checkLoginCredentialRequestHashMap, for example "ar" gives
        // "Arabic" and "en" gives "English".
        if (language.equals("Arabic") || language.equals("ar")){
            requestHashMap["language"] = "Arabic"
        }else{
            requestHashMap["language"] = "English"
        }
        return requestHashMap
    }

    fun checkMsidnQidRequestHashMap(msisdn: String, qid: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["identification"] = msisdn
        requestHashMap["identity"] = qid
        return requestHashMap
    }

    fun enrollDeEnrollTouchIdRequestHashMap(
        msisdn: String,
        isEnrollDeEnrollTouchId: Boolean,
        deviceId: String = "",
        sendSmsFlag:Boolean = false
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["identification"] = msisdn
        requestHashMap["isEnrollDeEnrollTouchId"] = isEnrollDeEnrollTouchId
        // deviceId is added only when isEnrollDeEnrollTouchId is false and a non-empty deviceId is
        // passed. With the default "" it is left out, while traceNo still carries
        // WalletProviders.deviceId in every case.
        if (!isEnrollDeEnrollTouchId && deviceId.isNotEmpty()) {
            requestHashMap["deviceId"] = deviceId
        }
        // When the flag is set, the server is told not to send an SMS
        if(sendSmsFlag) {
            // With the default sendSmsFlag false, the map has no sendSms key.
            requestHashMap["sendSms"] = false
        }
        return requestHashMap
    }

}
