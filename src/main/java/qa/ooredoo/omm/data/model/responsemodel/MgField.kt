/*
 * Holds one field's definition: data type, optional min/max bounds and validation regex, labels,
 * display order, and the value entered so far.
 */
package qa.ooredoo.omm.data.model.responsemodel

import java.io.Serializable

/**
 * fieldValue starts empty and is mutable, like fieldName and validationRegex; Serializable permits
 * Java serialization.
 */
data class MgField(
    val enumerated: Boolean,
    var fieldName: String,
    val fieldMax: String?,
    val fieldMin: String?,
    val dataType: String,
    val fieldLabel: String,
    var validationRegex: String?,
    val fieldLabelEng: String,
    val fieldLabelArb: String?,
    val displayOrder: String,
    var fieldValue: String = ""
) : Serializable
