/*
 * Holds one remittance transaction reply: a required status plus nullable lists, strings and
 * flags, with no logic of its own. Any of them but status may be null.
 */
package qa.ooredoo.omm.data.model.responsemodel

/**
 * No parameter has a default, so every one must be passed. Amounts are nullable strings that need
 * a parse before any arithmetic. Each Boolean? has three states, with null apart from false.
 */
data class GetRemittanceTransactionResponse(
        val status: Status,
        val keyValueList: List<CommonKeyValue>?,
        val selectBeanList: List<RecipientCountries>?,
        val transactionList: List<TransactionRemittance>?,
        val varibaleProductsList: List<VaribaleProducts>?,
        val spareValue1: String?,
        val spare1: String?,
        val spare2: String?,
        val spare3: String?,
        val spare4: String?,
        val spare5: String?,
        val destCurrency: String?,
        val skuid: String?,
        val minAmount: String?,
        val maxAmount: String?,
        val incrementAmount: String?,
        val topupType: String?,
        val country: String?,
        val countryId: String?,
        val operator: String?,
        val operatorId: String?,
        val productDesc: String?,
        val invokeStmtInquiry: Boolean?,
        val partialPayment: Boolean?,
        val excessPayment: Boolean?,
        val exactPayment: Boolean?,
        val amountEditable: Boolean?,
        val pastDue: Boolean?
)
