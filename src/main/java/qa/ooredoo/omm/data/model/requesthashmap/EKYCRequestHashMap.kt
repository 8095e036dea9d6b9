/*
 * Builds the request bodies for the eKYC calls as string-keyed maps. Every builder first calls
 * commonRequestHashMap to clear the one shared map and put in origin, traceNo and AuditData, then
 * adds its own keys and returns that same map. Because all builders reuse one instance, a map
 * returned earlier is emptied and refilled by the next call to any builder here, so it must be
 * used before then.
 */
package qa.ooredoo.omm.data.model.requesthashmap

import java.util.ArrayList
import java.util.HashMap

import qa.ooredoo.omm.data.model.requestmodel.EKycFieldData

import rg.CryptoUtils
import rg.WalletProviders

object EKYCRequestHashMap {

    /**
     * Single map shared by every builder in this object; it is never replaced, only cleared and
     * refilled.
     */
    val requestHashMap = hashMapOf<String, Any>()
    /**
     * Device info gathered once, when the object is first initialized, and then put into every
     * request built here.
     */
    val auditData: HashMap<String, String> = CryptoUtils.buildDeviceInfo()

    /**
     * Must run first in each builder: the clear drops keys left by the previous request, such as
     * resetMpinRequired, which would otherwise leak into, say, an initiate request.
     */
    fun commonRequestHashMap(): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        return requestHashMap
    }

    fun initiateEKycRequestHashMap(
        msisdn: String,
        idNumber: String,
        idType: Int,
        eKycType: String
    ): HashMap<String, Any> {
        commonRequestHashMap()
        requestHashMap["msisdn"] = msisdn
        requestHashMap["idNumber"] = idNumber
        requestHashMap["idType"] = idType
        requestHashMap["ekycType"] = eKycType
        return requestHashMap
    }

    fun createFullWalletCustomerRequestHashMap(
        enrolmentId: String,
        fieldList: ArrayList<EKycFieldData>
    ): HashMap<String, Any> {
        commonRequestHashMap()

        requestHashMap["enrollmentId"] = enrolmentId
        // The list itself is stored, so the full flow sends field objects while the mini flow
        // below sends a plain name-to-value map under the same fieldList key.
        requestHashMap["fieldList"] = fieldList
        return requestHashMap
    }

    fun createMiniWalletCustomerRequestHashMap(
        enrolmentId: String,
        fieldList: Map<String, String>
    ): HashMap<String, Any> {
        commonRequestHashMap()
        requestHashMap["enrollmentId"] = enrolmentId
        requestHashMap["fieldList"] = fieldList
        return requestHashMap
    }

    fun getKycDataById(
        msisdn: String,
        idNumber: String
    ): HashMap<String, Any> {
        commonRequestHashMap()
        requestHashMap["msisdn"] = msisdn
        requestHashMap["idNumber"] = idNumber
        return requestHashMap
    }

    fun eKycChangeWalletStatusRequestHashMap(
        enrollmentId: String,
        resetMpinRequired: Boolean
    ): HashMap<String, Any> {
        commonRequestHashMap()
        requestHashMap["enrollmentId"] = enrollmentId
        requestHashMap["resetMpinRequired"] = resetMpinRequired
        return requestHashMap
    }

    fun eKycResetMPinRequestHashMap(
        enrollmentId: String
    ): HashMap<String, Any> {
        commonRequestHashMap()
        requestHashMap["enrollmentId"] = enrollmentId
        return requestHashMap
    }

    fun eKycUpdatePassportToQidRequestHashMap(
        enrollmentId: String
    ): HashMap<String, Any> {
        commonRequestHashMap()
        requestHashMap["enrollmentId"] = enrollmentId
        return requestHashMap
    }

    fun eKycCaptureIdRequestHashMap(
        enrollmentId: String,
        eKycResult: String
    ): HashMap<String, Any> {
        commonRequestHashMap()
        requestHashMap["enrollmentId"] = enrollmentId
        requestHashMap["ekycResult"] = eKycResult
        return requestHashMap
    }

    fun migrateToFullWalletCustomerRequestHashMap(
        enrolmentId: String,
        fieldList: ArrayList<EKycFieldData>,
        resetMpinRequired: Boolean
    ): HashMap<String, Any> {
        commonRequestHashMap()
        requestHashMap["enrollmentId"] = enrolmentId
        requestHashMap["fieldList"] = fieldList
        requestHashMap["resetMpinRequired"] = resetMpinRequired
        return requestHashMap
    }
}
