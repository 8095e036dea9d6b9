/*
 * Holds a status, five optional spare strings and optional Shahry and Hala denominations.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class ShahryHalaDenominationsResponse(
    val status: Status,
    val spare1: String?,
    val spare2: String?,
    val spare3: String?,
    val spare4: String?,
    val spare5: String?,
    val shahry: Denominations?,
    val hala: Denominations?
)
