/*
 * Holds a bank's id and name plus six spare string values; every field may be null.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class Bank (
    val id: String?,
    val name: String?,
    val spareValue: String?,
    val spareValue1: String?,
    val spareValue2: String?,
    val spareValue3: String?,
    val spareValue4: String?,
    val spareValue5: String?
)
