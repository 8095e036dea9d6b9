/*
 * Reads an electronic passport chip over NFC with JMRTD. It authenticates with BAC, reads EF.COM
 * to learn which data groups exist, and then reads DG15 (running Active Authentication with its
 * public key), DG1, DG2, DG11 and DG12 when present, and the SOD. Each file read adds a step that
 * is reported through updateProgress. The raw bytes come back as IdDataFiles, and the service and
 * the IsoDep connection are closed on both success and failure.
 */
package io.talbevo.sdk

import android.nfc.Tag
import android.nfc.tech.IsoDep
import io.talbevo.sdk.core.exceptions.BACAuthenticationException
import io.talbevo.sdk.core.exceptions.ChipValidationFailedException
import java.io.ByteArrayInputStream
import java.security.SecureRandom
import net.sf.scuba.smartcards.CardService
import org.jmrtd.BACKey
import org.jmrtd.CardServiceProtocolException
import org.jmrtd.PassportService
import org.jmrtd.lds.LDSFileUtil
import org.jmrtd.lds.icao.COMFile
import org.jmrtd.lds.icao.DG15File

class PassportReader {

    val random: SecureRandom = SecureRandom()

    fun readPassport(
        tag: Tag,
        nfcParams: Array<String>,
        updateProgress: (Int) -> Unit,
    ): IdDataFiles {
        // nfcParams needs at least three entries, which are passed in order to BACKey; a shorter
        // array throws before any NFC traffic.
        val bacKey = BACKey(nfcParams[0], nfcParams[1], nfcParams[2])
        val isoDep = IsoDep.get(tag)
        // The timeout is in milliseconds, so each exchange with the chip may wait up to 10
        // seconds.
        isoDep.timeout = 10000

        isoDep.use {
            val cardService = CardService.getInstance(isoDep)
            val maxTranceiveLengthForPace = 256
            val maxTranceiveLengthForSecureMessaging = 224
            val shouldCheckMac = true
            // The same flag is passed for both boolean parameters, and 224 is also the block size
            // for every getInputStream call below.
            val passportService = PassportService(
                cardService,
                maxTranceiveLengthForPace,
                maxTranceiveLengthForSecureMessaging,
                shouldCheckMac,
                shouldCheckMac,
            )
            passportService.open()
            try {
                var skipCACApplet = false

                // The service must be open and the applet selected before doBAC, and every file
                // read below happens only after BAC has succeeded.
                passportService.sendSelectApplet(skipCACApplet)
                try {
                    passportService.doBAC(bacKey)
                } catch (e: CardServiceProtocolException) {
                    // -1 means no status word. 0x6985 and 0x6982 (ISO 7816 conditions of use and
                    // security status not satisfied) become BACAuthenticationException; anything
                    // else is rethrown.
                    if (e.sw != -1) {
                        val ded = e.sw == 0x6985
                        if (ded || e.sw == 0x6982) {
                            throw BACAuthenticationException(e)
                        }
                    }
                    throw e
                }

                val comFile =
                    passportService.getInputStream(PassportService.EF_COM, maxTranceiveLengthForSecureMessaging).use {
                        COMFile(it)
                    }
                val tagList = ArrayList<Int>()
                // EF.COM lists file tags, which are mapped to data group numbers so the presence
                // checks below can test 15, 11 and 12.
                for (fileTag in comFile.getTagList()) {
                    val dgNumber = LDSFileUtil.lookupDataGroupNumberByTag(fileTag)
                    tagList.add(dgNumber)
                }

                // Example: with DG15, DG11 and DG12 all present, progress goes 1 to 6; with none
                // of them it goes 1 to 3 (DG1, DG2, SOD).
                var step = 0

                var dg15Bytes = byteArrayOf()
                if (tagList.contains(15)) {
                    step += 1
                    dg15Bytes = passportService.getInputStream(
                        PassportService.EF_DG15,
                        maxTranceiveLengthForSecureMessaging,
                    ).use {
                        val intern = NetworkHelper.readAll(it)
                        intern
                    }
                    val dg15 = ByteArrayInputStream(dg15Bytes).use {
                        val dg15File = DG15File(it)
                        // DG15's progress step is reported once its bytes parse, before Active
                        // Authentication runs.
                        updateProgress(step)
                        dg15File
                    }

                    // A new random 8-byte challenge is drawn on each read, and the chip's response
                    // is checked against the DG15 public key.
                    val aaChallenge = ByteArray(8)
                    random.nextBytes(aaChallenge)

                    val aaResult = passportService.doAA(null, null, null, aaChallenge)
                    val publicKey = dg15.publicKey
                    val verify = ActiveAuthVerifier.verify(publicKey, null, aaResult.challenge,
                        aaResult.response)

                    // A failed check aborts the read, so no data group after DG15 is read.
                    if (!verify) throw ChipValidationFailedException("Chip verification failed")
                }
                step += 1
                val dg1Bytes: ByteArray = passportService.getInputStream(
                    PassportService.EF_DG1,
                    maxTranceiveLengthForSecureMessaging,
                ).use {

                    val internBytes = NetworkHelper.readAll(it)
                    internBytes
                }
                updateProgress(step)

                step += 1
                val dg2Bytes: ByteArray = passportService.getInputStream(
                    PassportService.EF_DG2,
                    maxTranceiveLengthForSecureMessaging,
                ).use {
                    val internBytes2 = NetworkHelper.readAll(it)
                    internBytes2
                }
                updateProgress(step)
                // DG11 and DG12 stay empty arrays, adding no progress step, when EF.COM does not
                // list them.
                var dg11Bytes = byteArrayOf()
                if (tagList.contains(11)) {
                    step += 1
                    dg11Bytes = passportService.getInputStream(
                        PassportService.EF_DG11,
                        maxTranceiveLengthForSecureMessaging,
                    ).use {
                        val dg11Data = NetworkHelper.readAll(it)
                        dg11Data
                    }
                    updateProgress(step)
                }
                var dg12Bytes = byteArrayOf()
                if (tagList.contains(12)) {
                    step += 1
                    dg12Bytes = passportService.getInputStream(
                        PassportService.EF_DG12,
                        maxTranceiveLengthForSecureMessaging,
                    ).use {
                        val dg12Data = NetworkHelper.readAll(it)
                        dg12Data
                    }
                    updateProgress(step)
                }
                step += 1
                val sodBytes: ByteArray = passportService.getInputStream(
                    PassportService.EF_SOD,
                    maxTranceiveLengthForSecureMessaging,
                ).use {
                    val sodData = NetworkHelper.readAll(it)
                    sodData
                }
                updateProgress(step)

                return IdDataFiles(sodBytes, dg1Bytes, dg2Bytes, dg11Bytes, dg12Bytes, dg15Bytes)
            } finally {
                // Close errors are swallowed so they cannot replace the returned result or an
                // exception that is already propagating.
                try {
                    passportService.close()
                } catch (e: Exception) {
                }
            }
        }
    }
}
