package io.talbevo.sdk

import java.security.MessageDigest
import org.jmrtd.BACKeySpec

/**
 * The Dutch driving licence's access key (PassportChipReader's doBAC): built from the licence's MRZ
 * text, whose SHA-1 hash's first 16 bytes are the key seed (jmrtd's BAC convention). The licence's key
 * is that text alone, so it stands as the document number and names no dates.
 */
class ExecuteCallback(private val mrz: String) : BACKeySpec {
    override fun getAlgorithm(): String = "BAC"

    override fun getKey(): ByteArray = MessageDigest.getInstance("SHA-1").digest(mrz.toByteArray(Charsets.UTF_8)).copyOf(16)

    override fun getDocumentNumber(): String = mrz

    override fun getDateOfBirth(): String = ""

    override fun getDateOfExpiry(): String = ""
}
