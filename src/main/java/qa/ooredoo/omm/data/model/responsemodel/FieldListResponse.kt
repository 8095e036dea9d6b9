/*
 * Pairs a required MgField and field name with an optional list of CommonKeyValue entries.
 */
package qa.ooredoo.omm.data.model.responsemodel

import java.io.Serializable

data class FieldListResponse(
    val mgfield: MgField,
    val field: String,
    val enumList: List<CommonKeyValue>?
) : Serializable
