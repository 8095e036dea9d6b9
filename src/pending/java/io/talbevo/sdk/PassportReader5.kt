/*
 * Reads an identity chip over NFC IsoDep and authenticates with a JMRTD BACKey. It checks the
 * first application's personal and expiry files against that key and reads further files from a
 * second application. Everything is returned in an IdData4. selectApplication must come before
 * each group of readFile calls, and updateProgress reports finished steps 1 to 7. A missing file 8
 * yields null, while any other read failure or data mismatch throws. The session and card service
 * are closed in every case.
 */
package io.talbevo.sdk

import android.nfc.Tag
import android.nfc.tech.IsoDep
import io.talbevo.sdk.core.exceptions.BACAuthenticationException
import io.talbevo.sdk.core.exceptions.ChipValidationFailedException
import net.sf.scuba.smartcards.CardService
import net.sf.scuba.smartcards.CardServiceException
import org.jmrtd.BACKey

object PassportReader5 {
    fun readPassport(
        tag: Tag,
        nfcParams: Array<String>,
        updateProgress: (Int) -> Unit,
    ): IdData4 {
        // JMRTD's BACKey takes document number, date of birth and date of expiry in that order, so
        // nfcParams needs at least three entries in that order, or this throws.
        val bacKey = BACKey(nfcParams[0], nfcParams[1], nfcParams[2])

        val isoDep = IsoDep.get(tag)
        // A transceive timeout of 10 seconds, given in milliseconds.
        isoDep.timeout = 10000
        // use closes the IsoDep connection on return and on exceptions alike.
        isoDep.use {
            val provider = CardService.getInstance(it)
            provider.open()
            val chipSession = ChipSession(provider)
            chipSession.open()
            try {
                chipSession.applet = ChipSession.DEFAULT_APPLET
                chipSession.sendSelectApplet(false)

                chipSession.selectApplication(0x0101.toShort())
                val personalDataFile = PersonalDataFile(
                    chipSession.readFile(1.toShort())
                )
                // The chip's personal number must equal the key's document number, or reading
                // stops before any further file is read.
                if (personalDataFile.data3.personalNumber != bacKey.documentNumber) {
                    throw BACAuthenticationException(
                        "Document number ${bacKey.documentNumber} doesn't match chip card number ${personalDataFile.data3.personalNumber}"
                    )
                }
                // The chip stores a four-digit year, the key a two-digit one
                if (personalDataFile.data3.dateOfBirth.substring(2) != bacKey.dateOfBirth) {
                    throw BACAuthenticationException(
                        "Date of birth ${bacKey.dateOfBirth} doesn't match chip date of birth ${personalDataFile.data3.dateOfBirth}"
                    )
                }
                updateProgress(1)

                val expiryInfoFile = ExpiryInfoFile(
                    chipSession.readFile(2.toShort())
                )
                // substring(2) drops the first two characters, so a chip expiry of 20310415 is
                // compared as 310415. A value shorter than two characters throws.
                if (expiryInfoFile.data4.expiryDate.substring(2) != bacKey.dateOfExpiry) {
                    throw BACAuthenticationException(
                        "Date of expiry ${bacKey.dateOfExpiry} doesn't match chip date of expiry ${expiryInfoFile.data4.expiryDate}"
                    )
                }
                updateProgress(2)

                val dg3Bytes = chipSession.readFile(3.toShort())
                val dg3File = Dg3File(dg3Bytes)
                updateProgress(3)

                // The replay check runs on the raw bytes of file 3 through the open session, after
                // the progress step for that file has already been reported.
                val replayAttackChecker = ReplayAttackChecker(chipSession)
                if (replayAttackChecker.isReplayAttack(dg3Bytes)) {
                    throw ChipValidationFailedException("Replay attack detected")
                }

                val dg5File = Dg5File(
                    chipSession.readFile(5.toShort())
                )
                updateProgress(4)

                val dg6File = Dg6File(
                    chipSession.readFile(6.toShort())
                )
                updateProgress(5)

                // Status word 0x6A82 is the ISO 7816 "file not found" code. Only that code makes
                // file 8 optional, and any other card error aborts the whole read.
                val dg8DataFile = try {
                    Dg8File(
                        chipSession.readFile(8.toShort())
                    )
                } catch (e: CardServiceException) {
                    if (e.getSW() == 0x6A82) {
                        null
                    } else {
                        throw e
                    }
                }

                // Switches to the second application, so the file ids 1 and 2 below refer to its
                // files, not the first application's.
                chipSession.selectApplication(0x0301.toShort())

                val app2Dg1File = App2Dg1File(
                    chipSession.readFile(0x01.toShort())
                )
                updateProgress(6)
                val app2Dg2File = App2Dg2File(
                    chipSession.readFile(0x02.toShort())
                )
                updateProgress(7)

                return IdData4(
                    personalDataFile,
                    expiryInfoFile,
                    dg3File,
                    dg5File,
                    dg6File,
                    dg8DataFile,
                    app2Dg1File,
                    app2Dg2File,
                )
            } finally {
                // The session is closed before the card service. Close errors are swallowed so
                // they cannot replace the returned data or the exception already in flight.
                try {
                    chipSession.close()
                    provider.close()
                } catch (e: Exception) {
                    // close quietly
                }
            }
        }
    }
}
