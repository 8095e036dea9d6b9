/*
 * Pairs a string key with a value of any non-null type; toString prints both.
 */
package qa.ooredoo.omm.data.model.requestmodel

data class EKycFieldData(val key:String, val value: Any){
    override fun toString(): String {
        return "EKycFieldData(key=$key, value=$value)"
    }
}
