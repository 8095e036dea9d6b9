/*
 * Serializable field entry; only fieldValue is var and can change after creation.
 */
package qa.ooredoo.omm.data.model.responsemodel

import java.io.Serializable

data class EHField(
        val fieldId: String,
        val fieldName: String?,
        var fieldValue: String?,
        val regEx: String?
) : Serializable
