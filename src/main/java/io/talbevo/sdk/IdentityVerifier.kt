package io.talbevo.sdk

/**
 * Asks the SDK server to check an ID lookup (the Kotlin form of the decompiled IdentityVerifier.java,
 * whose last parameter is the continuation).
 */
interface IdentityVerifier {
    suspend fun verifyIdentity(authorization: String, sessionId: String, lookupId: String): Any?
}
