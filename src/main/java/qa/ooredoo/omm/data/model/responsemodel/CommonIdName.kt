/*
 * An id and name with six mutable spare strings, kept as a serializable adapter list item; id and
 * name stay read-only.
 */
package qa.ooredoo.omm.data.model.responsemodel

import app.base.BaseAdapterItem
import java.io.Serializable

data class CommonIdName(
    val id: String, val name: String,
    var spareValue: String,
    var spareValue1: String,
    var spareValue2: String,
    var spareValue3: String,
    var spareValue4: String,
    var spareValue5: String
) :
    BaseAdapterItem(), Serializable
