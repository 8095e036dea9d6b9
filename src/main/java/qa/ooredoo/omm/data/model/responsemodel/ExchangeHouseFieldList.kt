/*
 * Pairs a nullable field name with its nullable EHField details, and is Java-serializable.
 */
package qa.ooredoo.omm.data.model.responsemodel

import java.io.Serializable

data class ExchangeHouseFieldList(
    val field: String?,
    val ehfield: EHField?
): Serializable
