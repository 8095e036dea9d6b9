/*
 * Lists the error categories an ErrorModel carries in its errorStatus.
 */
package qa.ooredoo.omm.data.model

enum class ErrorStatus{
    BAD_RESPONSE,
    TIMEOUT,
    EMPTY_RESPONSE,
    NOT_DEFINED,
    UNAUTHORIZED,
    UNKNOWN_HOST,
    SESSION_LOGOUT,
    INTERNET_CHECK,
    SSL_CHECK
}
