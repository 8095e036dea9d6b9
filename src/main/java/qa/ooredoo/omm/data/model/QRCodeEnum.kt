/*
 * Names four choices: none, QR code, bar code, or both.
 */
package qa.ooredoo.omm.data.model

enum class QRCodeEnum{
    NONE,
    QR_CODE,
    BAR_CODE,
    BOTH
}
