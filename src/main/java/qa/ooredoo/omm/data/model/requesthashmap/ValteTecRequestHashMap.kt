/*
 * Builds request-parameter maps for ValteTec calls: customer creation, KYC validation, OTP,
 * attachments, child, pending and sub-wallet lists, pending-request processing, limit updates and
 * a relationship lookup. Every builder clears one shared map, writes origin, traceNo and
 * AuditData, adds its own keys and returns that same instance, so a map already handed to a caller
 * is wiped by the next builder call on this object. Builders that read a ValteTecModel replace its
 * null fields with empty strings.
 */
package qa.ooredoo.omm.data.model.requesthashmap

import rg.CryptoUtils
import rg.WalletProviders
import app.valtetec.ValteTecModel

object ValteTecRequestHashMap {

    // Shared map, cleared and refilled by every builder call
    val requestHashMap = HashMap<String, Any>()
    /**
     * Built once on first access to the object and reused in every request.
     */
    val auditData = CryptoUtils.buildDeviceInfo()

    /**
     * Only the three common keys, for calls that need no other input.
     */
    fun commonRequestHashMap(): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        return requestHashMap
    }

    /**
     * Copies a ValteTecModel into the create-customer request. Nullable fields such as nationality
     * fall back to an empty string because the map's value type is non-null Any.
     */
    fun createValteTecCustomerRequestHashMap(valteTecModel: ValteTecModel): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["msisdn"] = valteTecModel.msisdn
        requestHashMap["qid"] = valteTecModel.qid
        requestHashMap["firstName"] = valteTecModel.firstName
        requestHashMap["lastName"] = valteTecModel.lastName
        requestHashMap["dob"] = valteTecModel.dob
        requestHashMap["nationality"] = valteTecModel.nationality ?: ""
        requestHashMap["passportNumber"] = "2"
        requestHashMap["qidExpiryDate"] = valteTecModel.qidExpiryDate
        requestHashMap["middleName"] = valteTecModel.middleName
        requestHashMap["valteTecReg"] = valteTecModel.isValteTecReg
        requestHashMap["parentInitiated"] = valteTecModel.isParentInitiated
        requestHashMap["relationship"] = valteTecModel.relationship
        // A non-empty attachment is sent as a JPEG data URI by prefixing its text, so "abc"
        // becomes "data:image/jpeg;base64,abc". An empty one is sent as the literal four-letter
        // string "null" rather than being left out.
        if (valteTecModel.qidAttachmentBack != "") {
            requestHashMap["qidAttachmentBack"] =
                "data:image/jpeg;base64," + valteTecModel.qidAttachmentBack
        } else {
            requestHashMap["qidAttachmentBack"] = "null"
        }
        if (valteTecModel.qidAttachmentFront != "") {
            requestHashMap["qidAttachmentFront"] =
                "data:image/jpeg;base64," + valteTecModel.qidAttachmentFront
        } else {
            requestHashMap["qidAttachmentFront"] = "null"
        }
        // A parent-initiated registration adds the OTP, both limits, the subscription type and the
        // parent customer ID, with parentQid forced empty. Otherwise only parentQid from the model
        // is added, and the OTP and limit keys are absent.
        if (valteTecModel.isParentInitiated) {
            requestHashMap["otp"] = valteTecModel.otp ?: ""
            requestHashMap["limit"] = valteTecModel.limit ?: ""
            requestHashMap["monthlyLimit"] =
                valteTecModel.monthlyLimit ?: ""
            requestHashMap["parentQid"] = ""
            requestHashMap["subcriptionType"] = valteTecModel.subcriptionType ?: ""
            requestHashMap["parentCustomerId"] = valteTecModel.parentCustomerId
        } else {
            requestHashMap["parentQid"] = valteTecModel.parentQid ?: ""
        }
        return requestHashMap
    }

    /**
     * parentQid is always sent. The daily and monthly limits are added only when parentInitRegFlag
     * is true, with the daily limit going under the key limit.
     */
    fun getAndValidateValteTecKYCRequestHashMap(
        swMsisdn: String,
        swQid: String,
        parentInitRegFlag: Boolean,
        parentQid: String,
        dailyLimit: String,
        monthlyLimit: String
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["swMsisdn"] = swMsisdn
        requestHashMap["swQid"] = swQid
        requestHashMap["parentInitRegFlag"] = parentInitRegFlag
        requestHashMap["parentQid"] = parentQid
        if (parentInitRegFlag) {
            requestHashMap["limit"] = dailyLimit
            requestHashMap["monthlyLimit"] = monthlyLimit
        }
        return requestHashMap
    }

    fun getAttachmentFileRequestHashMap(attachmentId: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["attachmentId"] = attachmentId
        return requestHashMap
    }

    /**
     * customer_id is sent under customerId, and the pending-list and sub-wallet builders below
     * produce maps with the same keys.
     */
    fun getChildInfoListRequestHashMap(customer_id: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["customerId"] = customer_id
        return requestHashMap
    }

    fun getPendingValteTecListRequestHashMap(customer_id: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["customerId"] = customer_id
        return requestHashMap
    }

    /**
     * Takes no input: both lookup values are fixed constants.
     */
    fun getRemittancePurposeRelationshipRequestHashMap(): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["purposeType"] = "RELATION_TO_RECEIVER"
        requestHashMap["piType"] = "5"
        return requestHashMap
    }

    fun getSubWalletsListRequestHashMap(customerId: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["customerId"] = customerId
        return requestHashMap
    }

    fun getValtetecOTPRequestHashMap(swMsisdn: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["swMsisdn"] = swMsisdn
        return requestHashMap
    }

    /**
     * Builds an approve or reject request for a pending registration. The attachment flag is sent
     * only when approving, and each attachment is sent only if it is non-empty. Unlike the create
     * request, attachments are passed through without the data-URI prefix.
     */
    fun processPendingValteTecRequestHashMap(
        valteTecModel: ValteTecModel,
        isApprove: Boolean
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["customerId"] = valteTecModel.customerId
        requestHashMap["requestId"] = valteTecModel.requestId
        requestHashMap["parentCustomerId"] = valteTecModel.parentCustomerId
        requestHashMap["approved"] = isApprove
        if (isApprove) {
            requestHashMap["qidAttachmentFlag"] = valteTecModel.isQidAttachmentFlag
            if (valteTecModel.qidAttachmentFront != "") requestHashMap["qidAttachmentFront"] =
                valteTecModel.qidAttachmentFront
            if (valteTecModel.qidAttachmentBack != "") requestHashMap["qidAttachmentBack"] =
                valteTecModel.qidAttachmentBack
        }
        // remarks is always sent, and always empty.
        requestHashMap["remarks"] = ""
        return requestHashMap
    }

    /**
     * All four values are sent as given: the limits stay strings and active stays a Boolean.
     */
    fun updateValteTecRequestHashMap(
        valteTecId: String,
        active: Boolean,
        limit: String,
        monthlyLimit: String
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["valteTecId"] = valteTecId
        requestHashMap["active"] = active
        requestHashMap["limit"] = limit
        requestHashMap["monthlyLimit"] = monthlyLimit
        return requestHashMap
    }
}
