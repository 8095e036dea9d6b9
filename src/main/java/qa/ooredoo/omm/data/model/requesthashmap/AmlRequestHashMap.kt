/*
 * Builds key-value request bodies for beneficiary additional info, document upload and
 * additional-document updates. Each method clears the one shared requestHashMap, writes the common
 * AuditData, origin and traceNo entries, adds its own fields and returns that same map instance,
 * so the next call overwrites any map returned earlier. auditData is computed once, when the
 * object is first used, and every request reuses it.
 */
package qa.ooredoo.omm.data.model.requesthashmap

import java.util.HashMap

import qa.ooredoo.omm.data.model.requestmodel.AddInfoDataHolder

import rg.CryptoUtils
import rg.WalletProviders

object AmlRequestHashMap {

    val requestHashMap = HashMap<String, Any>()
    val auditData: HashMap<String, String> = CryptoUtils.buildDeviceInfo()

    fun updateBeneficiaryAdditionalInfo(
        beneficiaryInfo: HashMap<String, String>,
        benfId: String,
        benfIdFront: String,
        benfIdBack: String
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["AuditData"] = auditData
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["beneficiaryInfo"] = beneficiaryInfo
        requestHashMap["beneficiaryId"] = benfId
        requestHashMap["benfIdFront"] = benfIdFront
        requestHashMap["benfIdBack"] = benfIdBack
        return requestHashMap
    }

    fun getFileUploadRequestHashMap(
        base64: String,
        fileType: String,
        contentType: String,
        isCustomerDocs: Boolean
    ): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["AuditData"] = auditData
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        // The base64 payload is wrapped as a data URI: contentType "pdf" gives
        // "data:application/pdf;base64,<data>", and any other value, such as "png", gives
        // "data:image/png;base64,<data>". contentType is also sent as a separate entry.
        if (contentType == "pdf") {
            requestHashMap["file"] = "data:application/$contentType;base64,$base64"
        } else requestHashMap["file"] = "data:image/$contentType;base64,$base64"
        requestHashMap["fileType"] = fileType
        requestHashMap["contentType"] = contentType
        requestHashMap["isCustomerDocs"] = isCustomerDocs
        return requestHashMap
    }

    fun getAddInfoUpdateRequestHashMap(list: List<AddInfoDataHolder>): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap["AuditData"] = auditData
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["addnlDocs"] = list
        return requestHashMap
    }
}
