/*
 * Builds the change-PIN request body. It clears the shared requestHashMap, adds origin, traceNo
 * and AuditData, then the old and new PIN under oldPIN and newPIN, and returns the same reused
 * map.
 */
package qa.ooredoo.omm.data.model.requesthashmap

import java.util.HashMap

import rg.CryptoUtils
import rg.WalletProviders

object ChangeMPinRequestHashMap {

    val requestHashMap = HashMap<String,Any>()
    val auditData: HashMap<String, String> = CryptoUtils.buildDeviceInfo()

    fun getChangeMPinHashMap(oldMPin:String,newMPin:String):HashMap<String,Any>{
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["oldPIN"] = oldMPin
        requestHashMap["newPIN"] = newMPin
        return requestHashMap
    }

}
