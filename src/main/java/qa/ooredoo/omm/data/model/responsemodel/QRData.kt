/*
 * Immutable value type for QR response data, with generated equals, copy and component functions
 * and no logic of its own.
 */
package qa.ooredoo.omm.data.model.responsemodel

/**
 * The trip fields and amount default to an empty string or zero when omitted, yet still accept
 * null; mobileNumber and terminalId have no default and must be passed.
 */
data class QRData(
    val payloadIndicator: Int,
    val pointOfInitiation: Int,
    val globUniqIdentifier: String,
    val merAccInfo: String?,
    val countryCode: String,
    val countryName: String,
    val currencyCode: String,
    val currencyName: String,
    val merName: String,
    val merCity: String,
    val category: String,
    val p2pForServiceEnabled: Boolean,
    val qmpQRCode: Boolean,
    val tripData: String? = "",
    val amount: Int? = 0,
    val tripId: String? = "",
    val tripType: Int?= 0,
    val mobileNumber: String?,
    val terminalId: String?
)
