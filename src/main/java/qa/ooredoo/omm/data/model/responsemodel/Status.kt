package qa.ooredoo.omm.data.model.responsemodel

import java.io.Serializable

/**
 *
 * @property code Status code for response
 * @property value Status value for response
 */
data class Status(
    var code: String,
    val value: String?
) : Serializable
