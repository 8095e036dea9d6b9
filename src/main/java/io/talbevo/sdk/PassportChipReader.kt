/*
 * Reads an identity chip over NFC and returns its raw files. A single IsoDep connection with a
 * 10-second timeout carries a ChipSession. The session is opened, has its applet selected and is
 * unlocked by BAC with the MRZ. It then runs active authentication against the public key in file
 * 13 before the remaining files are read. Progress goes out through the APDU listener, and the
 * session is closed in a finally block.
 */
package io.talbevo.sdk

import android.nfc.Tag
import android.nfc.tech.IsoDep
import io.talbevo.sdk.core.exceptions.BACAuthenticationException
import io.talbevo.sdk.core.exceptions.ChipValidationFailedException
import net.sf.scuba.smartcards.CardService
import org.jmrtd.CardServiceProtocolException
import org.jmrtd.PassportService
import org.jmrtd.lds.ActiveAuthenticationInfo
// The licence's active-authentication key file (13) and security-info file (14) in jmrtd's form.
import org.jmrtd.lds.icao.DG14File as SecurityInfoFile
import org.jmrtd.lds.icao.DG15File as ProfileState
import java.security.SecureRandom

class PassportChipReader {

    /**
     * Throws BACAuthenticationException when BAC is refused with 0x6985 or 0x6982,
     * ChipValidationFailedException when the active-authentication response does not verify, and
     * lets other card and parsing errors propagate.
     */
    fun readPassport(
        tag: Tag,
        mrz: String,
        cardGeneration: String,
        updateProgress: (Int) -> Unit
    ): NldDLData {
        return IsoDep.get(tag).use { isoDep ->
            isoDep.timeout = 10000
            val cardService = CardService.getInstance(isoDep)
            // updateProgress receives the sequence number of each APDU event rather than a
            // percentage.
            cardService.addAPDUListener { apduEvent ->
                updateProgress(apduEvent.sequenceNumber)
            }
            val dlService = ChipSession(cardService)
            // The session has to be open before the applet select and BAC; the finally below
            // closes it if any later step throws.
            dlService.open()
            try {
                dlService.sendSelectApplet(false)
                try {
                    dlService.doBAC(ExecuteCallback(mrz))
                } catch (e: CardServiceProtocolException) {
                    // -1 means no status word came back.
                    if (e.sw == -1) {
                        throw e
                    }
                    // 0x6985 / 0x6982: the card rejected the access key
                    if (e.sw != 27013) {
                        if (e.sw == 27010) {
                            throw BACAuthenticationException(e)
                        }
                        // Any other status word, for example 0x6A82, rethrows the original
                        // exception; 27013 and 27010 are 0x6985 and 0x6982, which both become
                        // BACAuthenticationException.
                        throw e
                    }
                    throw BACAuthenticationException(e)
                }
                val cardFile: ByteArray
                // File 13 is buffered whole so the same bytes can be parsed here and also returned
                // in the result.
                dlService.getInputStream(
                    13.toShort(),
                    PassportService.DEFAULT_MAX_BLOCKSIZE
                ).use { passportFile ->
                    cardFile = StreamUtils.toByteArray(passportFile)
                }
                val pis = cardFile.inputStream().use { ProfileState(it) }
                val ecPublicKey = pis.publicKey
                // cardGeneration must parse as an integer, or a NumberFormatException ends the
                // read; "1" takes the branch that never reads file 14, while "2", "3" or "0" all
                // fall to the file-14 branch.
                val generation = when (cardGeneration.toInt()) {
                    1 -> 1
                    2 -> 2
                    else -> 0
                }
                // A new random 8-byte challenge on each read means the card's response is computed
                // over a value fresh to this session.
                val challenge = ByteArray(8)
                random.nextBytes(challenge)
                // Only the challenge is sent, with null key and algorithm arguments; the response
                // is checked locally afterwards.
                val aaResult = dlService.doAA(null, null, null, challenge)
                // Stays null on the generation-1 path, so the last NldDLData field is null there.
                var dgBytes: ByteArray? = null
                // Second-generation cards name their signature algorithm in file 14
                val aaVerified =
                    if (generation == 1) {
                        val ecdsaAAResponse = aaResult.response
                        // Both supported branches verify with no algorithm name; if neither
                        // supports call returns true, aaVerified is false and the read stops
                        // below.
                        if (AaProtocolSupport.supports(1, 1)) {
                            ActiveAuthVerifier.verify(
                                ecPublicKey,
                                null,
                                challenge,
                                ecdsaAAResponse
                            )
                        } else if (AaProtocolSupport.supports(
                                2,
                                1
                            )
                        ) {
                            ActiveAuthVerifier.verify(
                                ecPublicKey,
                                null,
                                challenge,
                                ecdsaAAResponse
                            )
                        } else {
                            false
                        }
                    } else {
                        val dgFileStream =
                            dlService.getInputStream(
                                14.toShort(),
                                PassportService.DEFAULT_MAX_BLOCKSIZE
                            )
                        val dgFile = dgFileStream.use { file ->
                            StreamUtils.toByteArray(file)
                        }
                        dgBytes = dgFile
                        val dG14File = dgFile.inputStream().use { SecurityInfoFile(it) }
                        val securityInfoCollection = dG14File.securityInfos
                        // The !! makes a file 14 without any ActiveAuthenticationInfo throw
                        // NullPointerException before verification.
                        val activeAuthenticationInfo =
                            securityInfoCollection.filterIsInstance<ActiveAuthenticationInfo>()
                                .firstOrNull()!!
                        // The mnemonic reaches verify only when supports(2, 2) is the first check
                        // that holds; the supports(1, 2) branch passes null.
                        val algorithmDescription =
                            ActiveAuthenticationInfo.lookupMnemonicByOID(activeAuthenticationInfo.signatureAlgorithmOID)

                        val rsaAAResponse = aaResult.response
                        if (AaProtocolSupport.supports(1, 2)) {
                            ActiveAuthVerifier.verify(
                                ecPublicKey,
                                null,
                                challenge,
                                rsaAAResponse
                            )
                        } else if (AaProtocolSupport.supports(
                                2,
                                2
                            )
                        ) {
                            ActiveAuthVerifier.verify(
                                ecPublicKey,
                                algorithmDescription,
                                challenge,
                                rsaAAResponse
                            )
                        } else {
                            false
                        }
                    }
                // Failing here stops before any further file is read, and the finally still closes
                // the session.
                if (!aaVerified) {
                    throw ChipValidationFailedException("Chip verification failed")
                }

                val comFile: ByteArray
                val dg1File: ByteArray
                val photoFace: ByteArray
                val photoSignature: ByteArray
                val dg9File: ByteArray
                val sodFile: ByteArray
                // Files 30, 1, 5, 6, 12 and 29 are read in that order into comFile, dg1File,
                // photoFace, photoSignature, dg9File and sodFile, each buffered fully before its
                // stream closes.
                dlService.getInputStream(
                    30.toShort(),
                    PassportService.DEFAULT_MAX_BLOCKSIZE
                ).use { passportFile -> comFile = StreamUtils.toByteArray(passportFile) }

                dlService.getInputStream(
                    1.toShort(),
                    PassportService.DEFAULT_MAX_BLOCKSIZE
                ).use { passportFile ->
                    dg1File = StreamUtils.toByteArray(passportFile)
                }

                dlService.getInputStream(
                    5.toShort(),
                    PassportService.DEFAULT_MAX_BLOCKSIZE
                ).use { passportFile ->
                    photoFace = StreamUtils.toByteArray(passportFile)
                }

                dlService.getInputStream(
                    6.toShort(),
                    PassportService.DEFAULT_MAX_BLOCKSIZE
                ).use { passportFile ->
                    photoSignature = StreamUtils.toByteArray(passportFile)
                }

                dlService.getInputStream(
                    12.toShort(),
                    PassportService.DEFAULT_MAX_BLOCKSIZE
                ).use { passportFile ->
                    dg9File = StreamUtils.toByteArray(passportFile)
                }

                dlService.getInputStream(29.toShort(), PassportService.DEFAULT_MAX_BLOCKSIZE)
                    .use { passportFile ->
                        sodFile = StreamUtils.toByteArray(passportFile)
                    }

                // Argument order differs from read order: sodFile comes second, and the file-13
                // and file-14 bytes come last.
                return NldDLData(
                    comFile,
                    sodFile,
                    dg1File,
                    photoFace,
                    photoSignature,
                    dg9File,
                    cardFile,
                    dgBytes
                )
            } finally {
                try {
                    // Errors from close are swallowed so they cannot replace the returned data or
                    // an exception already thrown in the try.
                    dlService.close()
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * One SecureRandom per reader, created at construction and reused for every challenge.
     */
    private val random = SecureRandom()

}
