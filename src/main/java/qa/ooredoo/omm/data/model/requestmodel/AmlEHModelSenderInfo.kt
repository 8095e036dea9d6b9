/*
 * Bundles four non-null strings about the sender: fund source, both ID sides and a bank statement.
 */
package qa.ooredoo.omm.data.model.requestmodel

data class AmlEHModelSenderInfo(
    val sourceOfFunds: String,
    val idFront: String,
    val idBack: String,
    val bankStatement: String

)
