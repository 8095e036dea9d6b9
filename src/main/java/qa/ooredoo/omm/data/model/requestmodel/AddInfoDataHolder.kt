/*
 * Holds one string key paired with its string value; toString prints both.
 */
package qa.ooredoo.omm.data.model.requestmodel

data class AddInfoDataHolder(val key:String, val value: String)

{
    override fun toString(): String {
        return "AddInfoDataHolder(key=$key, value=$value)"
    }
}
