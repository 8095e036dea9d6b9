/*
 * Pairs a Status with a list of DwSalaryHistory records.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class DwSalaryHistoryResponse(
        val status: Status,
        val historyList: List<DwSalaryHistory>
)
