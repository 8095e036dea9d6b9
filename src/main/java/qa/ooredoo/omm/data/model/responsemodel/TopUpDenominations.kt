/*
 * Holds a top-up option's values, amounts included, as nullable strings and extends no base class.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class TopUpDenominations(
        val description: String?,
        val validity: String?,
        val value: String?,
        val amount: String?,
        val discountAmount: String?,
        val subDesc: String?,
        val detailDesc: String?
)
