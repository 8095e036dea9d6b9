/*
 * Uploads card images to the scan endpoint through NetworkRequestManager and parses the reply into
 * OcrOutput.
 */
package io.talbevo.sdk

class ScanApiService(private val networkManager: NetworkRequestManager) : ScannerStore {
    override suspend fun scan(
        token: String,
        sessionId: String?,
        headers: Map<String, String>,
        images: List<CardField>,
        skipExpiryCheck: Boolean,
        verifyAge: Int,
    ): OcrOutput {
        // A verifyAge of -1 leaves out the age parameter. For example, 18 with skipExpiryCheck
        // false gives api/v3/scan?disableExpiryValidation=false&enableAgeVerification=18.
        val path = when (verifyAge) {
            -1 -> "api/v3/scan?disableExpiryValidation=$skipExpiryCheck"
            else -> "api/v3/scan?disableExpiryValidation=$skipExpiryCheck&enableAgeVerification=$verifyAge"
        }

        val headerNameAndValue = Pair("Authorization", token)

        return networkManager.makeRequest(
            path, mapOf(headerNameAndValue) + buildMap {
                // The scan configuration header is added only when sessionId is non-null, and the
                // token goes into Authorization as given.
                when (sessionId) {
                    null -> null
                    else -> put("UQ-Scan-Configuration", sessionId)
                }
            }, headers, images, OcrOutput::class.java
        )
    }
}
