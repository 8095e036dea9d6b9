/*
 * Holds a mutable nullable status and a fingerprint-check flag defaulting to false.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class PreLoginResponse
    constructor(
        var status: Status? = null,
        var bolFingerprintCheckEnable: Boolean = false
    )
