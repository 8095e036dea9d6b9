/*
 * Holds a response status, a nullable idPi and a reason that defaults to empty.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class IssueNewVCResponse(
        val status: Status,
        val idPi: String?,
        val reason: String = ""
)
