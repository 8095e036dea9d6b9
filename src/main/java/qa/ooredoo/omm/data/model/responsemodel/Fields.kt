/*
 * Holds a required field id and a mutable, nullable field value, and is Java-serializable.
 */
package qa.ooredoo.omm.data.model.responsemodel

import java.io.Serializable

data class Fields(
    val fieldID: String,
    var fieldValue: String?
): Serializable
