package qa.ooredoo.omm.data.model.responsemodel

import java.io.Serializable

/**
 *
 * @property code Status code for response
 * @property value Status value for response
 * @property isOTPRequired "yes" when the request must be confirmed with an OTP (biometric enrolment)
 * @property remarks the backend's explanation shown when such a request is refused
 */
data class Status(
    var code: String,
    val value: String?,
    val isOTPRequired: String? = null,
    val remarks: String? = null
) : Serializable
