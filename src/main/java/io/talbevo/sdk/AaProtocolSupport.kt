package io.talbevo.sdk

/**
 * Which active-authentication branch of PassportChipReader applies to a licence: the branch number
 * against the card generation (1 or 2); a branch runs for its own generation only.
 */
object AaProtocolSupport {
    fun supports(branch: Int, generation: Int): Boolean = branch == generation
}
