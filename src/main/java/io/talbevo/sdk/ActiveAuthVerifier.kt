package io.talbevo.sdk

import java.math.BigInteger
import java.security.MessageDigest
import java.security.PublicKey
import java.security.Signature
import java.security.interfaces.ECPublicKey
import java.security.interfaces.RSAPublicKey
import javax.crypto.Cipher
import org.bouncycastle.asn1.ASN1Integer
import org.bouncycastle.asn1.DERSequence

/**
 * Checks a chip's Active Authentication answer (ICAO 9303-11): the chip signs the reader's random
 * challenge with the private key whose public half DG15 holds. RSA keys sign with ISO/IEC 9796-2
 * scheme 1 (message recovery; the trailer names the hash), EC keys with plain ECDSA (r||s) over the
 * challenge using [digestAlgorithm] (a digest or a signature name such as SHA256withECDSA), SHA-256 when null.
 */
object ActiveAuthVerifier {

    fun verify(publicKey: PublicKey, digestAlgorithm: String?, challenge: ByteArray, response: ByteArray): Boolean =
        try {
            when (publicKey) {
                is RSAPublicKey -> verifyRsa(publicKey, challenge, response)
                is ECPublicKey -> verifyEc(publicKey, digestAlgorithm ?: "SHA-256", challenge, response)
                else -> false
            }
        } catch (e: Exception) {
            false
        }

    private fun verifyRsa(key: RSAPublicKey, challenge: ByteArray, response: ByteArray): Boolean {
        val cipher = Cipher.getInstance("RSA/ECB/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, key)
        val size = (key.modulus.bitLength() + 7) / 8
        val raw = cipher.doFinal(response)
        val plain = ByteArray(size - raw.size) + raw
        // header 01 with the partial-recovery bit: 0x6A
        if ((plain[0].toInt() and 0xC0) != 0x40) return false
        val last = plain[plain.size - 1].toInt() and 0xFF
        val (trailerLength, algorithm) = when {
            last == 0xBC -> 1 to "SHA-1"
            last == 0xCC -> 2 to when (plain[plain.size - 2].toInt() and 0xFF) {
                0x33 -> "SHA-1"
                0x34 -> "SHA-256"
                0x35 -> "SHA-512"
                0x36 -> "SHA-384"
                0x38 -> "SHA-224"
                else -> return false
            }
            else -> return false
        }
        val digest = MessageDigest.getInstance(algorithm)
        val digestEnd = plain.size - trailerLength
        val digestStart = digestEnd - digest.digestLength
        if (digestStart < 1) return false
        digest.update(plain, 1, digestStart - 1)
        digest.update(challenge)
        return MessageDigest.isEqual(digest.digest(), plain.copyOfRange(digestStart, digestEnd))
    }

    private fun verifyEc(key: ECPublicKey, digestAlgorithm: String, challenge: ByteArray, response: ByteArray): Boolean {
        val half = response.size / 2
        val r = BigInteger(1, response.copyOfRange(0, half))
        val s = BigInteger(1, response.copyOfRange(half, response.size))
        val der = DERSequence(arrayOf(ASN1Integer(r), ASN1Integer(s))).encoded
        val signature = Signature.getInstance(digestAlgorithm.replace("-", "").substringBefore("with") + "withECDSA")
        signature.initVerify(key)
        signature.update(challenge)
        return signature.verify(der)
    }
}
