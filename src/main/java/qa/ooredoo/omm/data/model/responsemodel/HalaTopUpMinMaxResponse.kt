/*
 * Carries a status plus minimum and maximum amounts, kept as nullable strings rather than numbers.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class HalaTopUpMinMaxResponse (
        val status: Status,
        val halaMinAmount: String?,
        val halaMaxAmount: String?
)
