/*
 * Groups scheduled bill payments by kind into four non-null lists, with the reply status.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class RecurringPaymentsModel(
    val status : Status,
    val shahryPayments: MutableList<BillPaySchedules>, val halaPayments: MutableList<BillPaySchedules>, val internationalPayments: MutableList<BillPaySchedules>, val internationalTopUp: MutableList<BillPaySchedules>
)
