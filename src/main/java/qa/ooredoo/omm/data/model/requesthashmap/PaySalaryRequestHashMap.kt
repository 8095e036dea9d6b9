/*
 * Builds the parameter maps for domestic-worker salary requests: adding, validating, creating,
 * updating and deleting workers, salary pre-auth and auth, history and OTP generation. As in the
 * peer-to-peer builders, each method clears the one shared requestHashMap, writes origin, traceNo
 * and AuditData, adds its fields from a PaySalaryData or plain arguments, and returns that same
 * instance. The next call on this object therefore overwrites what an earlier caller holds. Three
 * builders share one schedule rule: with no nextPaymentDate the amount is sent as 0 with an empty
 * scheduleDate, otherwise the real amount and a formatted date are sent.
 */
package qa.ooredoo.omm.data.model.requesthashmap

import java.util.HashMap

import app.model2.PaySalaryData

import rg.WalletProviders

import rg.CryptoUtils

import app.util.CommonUtils
import app.util.DateFormatType

object PaySalaryRequestHashMap {
    /**
     * The single map reused by every builder here. It is a separate instance from the one in
     * P2PRequestHashMap, so calls on the two objects do not overwrite each other.
     */
    val requestHashMap = HashMap<String, Any>()
    /**
     * Computed once at object initialization and attached unchanged to each request.
     */
    val auditData = CryptoUtils.buildDeviceInfo()

    fun addUnregDwRequestHashMap(paySalaryData: PaySalaryData, otp: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["dwName"] = paySalaryData.dwName
        requestHashMap["dwMsisdn"] = paySalaryData.dwMsisdn
        requestHashMap["dwIdNumber"] = paySalaryData.dwIdNumber
        // dwIdType is sent as its string form under the key dwIdType.
        // createDomesticWorkerRequestHashMap and validateDomesticWorkerRequestHashMap send the
        // same value under idType instead.
        requestHashMap["dwIdType"] = paySalaryData.dwIdType.toString()
        // An empty otp leaves the key out entirely, so this request can be built with or without
        // an OTP.
        if (otp.isNotEmpty())
            requestHashMap["otp"] = otp
        return requestHashMap
    }

    fun createDomesticWorkerRequestHashMap(paySalaryData: PaySalaryData, otp: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["dwMsisdn"] = paySalaryData.dwMsisdn
        requestHashMap["dwIdNumber"] = paySalaryData.dwIdNumber
        requestHashMap["idType"] = paySalaryData.dwIdType.toString()
        // Unlike addUnregDwRequestHashMap, otp is written even when it is empty.
        requestHashMap["otp"] = otp

        // isNullOrEmpty covers both null and "". In this branch the elvis turns null into "", so
        // scheduleDate is always a string, and amount is the integer 0 rather than the worker's
        // amount. The else branch runs only for a non-empty date, which the !! below relies on.
        if (paySalaryData.nextPaymentDate.isNullOrEmpty()) {
            requestHashMap["amount"] = 0
            requestHashMap["scheduleDate"] = paySalaryData.nextPaymentDate ?: ""
        } else {
            requestHashMap["amount"] = paySalaryData.amount
            // The raw nextPaymentDate string is reformatted by CommonUtils.formatMillis using
            // SLASH_DATE_MON_YEAR before sending.
            requestHashMap["scheduleDate"] = CommonUtils.formatMillis(paySalaryData.nextPaymentDate!!,
                    DateFormatType.SLASH_DATE_MON_YEAR)
        }

        return requestHashMap
    }

    /**
     * isRegisteredDw defaults to true, so a caller deleting an unregistered worker must pass false
     * explicitly.
     */
    fun deleteDomesticWorkerRequestHashMap(dwCustomerId: String, isRegisteredDw: Boolean = true): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["domesticWorkerId"] = dwCustomerId
        requestHashMap["isRegistered"] = isRegisteredDw
        return requestHashMap
    }

    fun dwSalaryAuthRequestHashMap(paySalaryData: PaySalaryData, otp: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        // The worker is identified by dwCustomerId, sent under the key domesticWorkerId, as in the
        // pre-auth, update and delete builders.
        requestHashMap["domesticWorkerId"] = paySalaryData.dwCustomerId
        requestHashMap["amount"] = paySalaryData.amount
        // This auth request differs from dwSalaryPreAuthRequestHashMap only by the added Remarks
        // and otp keys.
        requestHashMap["Remarks"] = paySalaryData.remarks
        requestHashMap["otp"] = otp
        return requestHashMap
    }

    fun dwSalaryHistoryRequestHashMap(dwId: String, fromDate: String, toDate: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        // Both dates are passed through as given, without the formatting applied to scheduleDate
        // elsewhere.
        requestHashMap["dwId"] = dwId
        requestHashMap["fromDate"] = fromDate
        requestHashMap["toDate"] = toDate
        return requestHashMap
    }

    fun dwSalaryPreAuthRequestHashMap(paySalaryData: PaySalaryData): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["domesticWorkerId"] = paySalaryData.dwCustomerId
        requestHashMap["amount"] = paySalaryData.amount
        return requestHashMap
    }

    fun generateOtpDWSalaryRequestHashMap(amount: String, dwmsisdn: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["amount"] = amount
        requestHashMap["dwMsisdn"] = dwmsisdn
        return requestHashMap
    }

    fun generateOtpRequestHashMap(otpType: String, dwmsisdn: String, dwName: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["otpType"] = otpType
        requestHashMap["dwMsisdn"] = dwmsisdn
        // dwName is optional: an empty string omits the key rather than sending "".
        if (dwName.isNotEmpty())
            requestHashMap["dwName"] = dwName
        return requestHashMap
    }

    fun updateDomesticWorkerRequestHashMap(paySalaryData: PaySalaryData): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["domesticWorkerId"] = paySalaryData.dwCustomerId

        // Uses the same schedule rule as createDomesticWorkerRequestHashMap: a missing date sends
        // amount 0 and an empty scheduleDate.
        if (paySalaryData.nextPaymentDate.isNullOrEmpty()) {
            requestHashMap["amount"] = 0
            requestHashMap["scheduleDate"] = paySalaryData.nextPaymentDate ?: ""
        } else {
            requestHashMap["amount"] = paySalaryData.amount
            requestHashMap["scheduleDate"] = CommonUtils.formatMillis(paySalaryData.nextPaymentDate!!,
                    DateFormatType.SLASH_DATE_MON_YEAR)
        }

        return requestHashMap
    }

    fun validateDomesticWorkerRequestHashMap(paySalaryData: PaySalaryData): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["dwMsisdn"] = paySalaryData.dwMsisdn
        requestHashMap["dwIdNumber"] = paySalaryData.dwIdNumber
        requestHashMap["idType"] = paySalaryData.dwIdType.toString()

        // Uses the same schedule rule again, so for the same data validation sends the same amount
        // and scheduleDate as the create request.
        if (paySalaryData.nextPaymentDate.isNullOrEmpty()) {
            requestHashMap["amount"] = 0
            requestHashMap["scheduleDate"] = paySalaryData.nextPaymentDate ?: ""
        } else {
            requestHashMap["amount"] = paySalaryData.amount
            requestHashMap["scheduleDate"] = CommonUtils.formatMillis(paySalaryData.nextPaymentDate!!,
                    DateFormatType.SLASH_DATE_MON_YEAR)
        }

        return requestHashMap
    }

    fun validateMsisdnIdForDwRequestHashMap(dwMsisdn: String, dwIdNumber: String, dwIdType: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["dwMsisdn"] = dwMsisdn
        requestHashMap["dwIdNumber"] = dwIdNumber
        // Here dwIdType arrives already as a String and is sent unchanged under dwIdType.
        requestHashMap["dwIdType"] = dwIdType

        return requestHashMap
    }
}
