/*
 * Builds parameter maps for biometric enrollment, OTP generation and option flags. Each builder
 * clears one shared map, writes origin, traceNo and AuditData, adds its own keys and returns that
 * same instance, so results must be used before the next builder call on this object.
 */
package qa.ooredoo.omm.data.model.requesthashmap

import rg.CryptoUtils
import rg.WalletProviders

object SettingsRequestHashMap {

    // Shared map, cleared and refilled by every builder call
    val requestHashMap = HashMap<String, Any>()
    val auditData = CryptoUtils.buildDeviceInfo()

    /**
     * The enroll flag decides the extra key: true adds otp, empty when not given; false adds
     * deviceId only when a non-empty one is passed. For example, (msisdn, false) with default
     * arguments yields just the common keys, identification and isEnrollDeEnrollTouchId.
     */
    fun enrollDeEnrollTouchIdRequestHashMap(
        msisdn: String,
        isEnrollDeEnrollTouchId: Boolean,
        deviceId: String = "",
        sendSmsFlag: Boolean = false,
        otp: String = ""
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        // The msisdn argument is sent under the key identification.
        requestHashMap["identification"] = msisdn
        requestHashMap["isEnrollDeEnrollTouchId"] = isEnrollDeEnrollTouchId
        if (isEnrollDeEnrollTouchId) {
            requestHashMap["otp"] = otp
        }
        if (!isEnrollDeEnrollTouchId && deviceId.isNotEmpty()) {
            requestHashMap["deviceId"] = deviceId
        }
        if (sendSmsFlag) {
            requestHashMap["sendSms"] = false
        }
        return requestHashMap
    }

    fun generateOtpRequestHashMap(otpType: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["otpType"] = otpType
        return requestHashMap
    }

    fun optFlagRequestHashMap(
        identification: String,
        flagValue: Boolean
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["flagType"] = identification
        // flagValue is sent as the string "true" or "false", whereas isEnrollDeEnrollTouchId above
        // is sent as a Boolean.
        if (flagValue) requestHashMap["flagValue"] = "true"
        else requestHashMap["flagValue"] = "false"
        return requestHashMap
    }
}
