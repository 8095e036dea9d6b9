/*
 * Holds a response status, five nullable spare strings, and nullable lists of beneficiary strings
 * and Bank entries; status and both lists stay reassignable.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class RecentBeneficiriesResponse(
    var status: Status,
    val spare1: String?,
    val spare2: String?,
    val spare3: String?,
    val spare4: String?,
    val spare5: String?,
    var benefiaryLst: List<String>?,
    var msisdnList: List<Bank>?,
)
