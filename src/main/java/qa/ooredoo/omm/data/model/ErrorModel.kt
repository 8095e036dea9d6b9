/*
 * Pairs an optional message and numeric code with an ErrorStatus; the one-argument constructor
 * leaves message and code null.
 */
package qa.ooredoo.omm.data.model

data class ErrorModel(val message: String?, val code: Int?, @Transient var errorStatus: ErrorStatus) {
    constructor(errorStatus: ErrorStatus) : this(null,null,  errorStatus)
}
