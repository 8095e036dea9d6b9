/*
 * A Status plus nullable results: five spare strings, a dw name, a customer id and a registered
 * flag.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class DwValidateMsisdnIdResponse(
        val status: Status,
        val spare1: String?,
        val spare2: String?,
        val spare3: String?,
        val spare4: String?,
        val spare5: String?,
        val dwName: String?,
        val dwCustomerId: Long?,
        val registered: Boolean?
)
