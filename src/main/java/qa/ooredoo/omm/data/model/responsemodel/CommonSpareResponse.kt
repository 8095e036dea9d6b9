/*
 * Holds a reply's status alongside five optional text fields, each possibly null.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class CommonSpareResponse(
    val status: Status,
    val spare1: String?,
    val spare2: String?,
    val spare3: String?,
    val spare4: String?,
    val spare5: String?
)
