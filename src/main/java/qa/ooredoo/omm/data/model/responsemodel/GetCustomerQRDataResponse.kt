/*
 * Holds a response status plus the QR code payload, which is non-null and has no default.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class GetCustomerQRDataResponse(
    val status: Status,
    val qrCodeData: String,
)
