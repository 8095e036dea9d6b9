/*
 * Builds parameter maps for creating a mini-wallet customer and for fetching its KYC data. Each
 * map carries origin, traceNo, AuditData and the customer's msisdn and qid. Because each call
 * allocates its own map, a map returned earlier is not changed by later calls.
 */
package qa.ooredoo.omm.data.model.requesthashmap

import rg.CryptoUtils
import rg.WalletProviders

object RegistrationRequestHashMap {

    // Not used by the builders; each builder call fills and returns its own map
    val requestHashMap = HashMap<String, Any>()
    /**
     * Computed once, when the object is first initialised, so every map built here holds the same
     * AuditData reference.
     */
    val auditData = CryptoUtils.buildDeviceInfo()

    /**
     * All eleven arguments are copied as given, with no checks or filtering, so empty strings are
     * sent as empty values rather than being left out.
     */
    fun createMiniWalletCustomerRequestHashMap(
        msisdn: String,
        qid: String,
        firstName: String,
        lastName: String,
        dob: String,
        nationality: String,
        passportNumber: String,
        qidExpiryDate: String,
        middleName: String,
        address: String,
        area: String
    ): HashMap<String, Any> {
        val requestHashMap = HashMap<String, Any>()
        requestHashMap["AuditData"] = auditData
        requestHashMap["msisdn"] = msisdn
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["origin"] = "MAPP"
        requestHashMap["qid"] = qid
        requestHashMap["firstName"] = firstName
        requestHashMap["lastName"] = lastName
        requestHashMap["dob"] = dob
        requestHashMap["nationality"] = nationality
        requestHashMap["passportNumber"] = passportNumber
        requestHashMap["qidExpiryDate"] = qidExpiryDate
        requestHashMap["middleName"] = middleName
        requestHashMap["address"] = address
        requestHashMap["area"] = area
        return requestHashMap
    }

    /**
     * The KYC lookup needs only the common keys plus msisdn and qid.
     */
    fun getMiniWalletKycDataRequestHashMap(
        msisdn: String,
        qid: String
    ): HashMap<String, Any> {
        val requestHashMap = HashMap<String, Any>()
        requestHashMap["AuditData"] = auditData
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["msisdn"] = msisdn
        requestHashMap["qid"] = qid
        return requestHashMap
    }
}
