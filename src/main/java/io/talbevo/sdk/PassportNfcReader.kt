/*
 * Reads the data groups of an ICAO chip over NFC with JMRTD. readPassport builds a BAC key, opens
 * a PassportService over the tag's IsoDep link and hands it to readFiles, then closes both
 * whatever happens. readFiles selects the applet, runs BAC, and reads EF.COM to learn which data
 * groups exist. If DG15 is present it performs Active Authentication. It then reads DG1, DG2, DG11
 * and DG12 when listed, and SOD, reporting a running step count through the progress callback. Any
 * optional group that is absent is returned as an empty array.
 */
package io.talbevo.sdk

import android.nfc.Tag
import android.nfc.tech.IsoDep
import io.talbevo.sdk.core.exceptions.BACAuthenticationException
import io.talbevo.sdk.core.exceptions.ChipValidationFailedException
import io.talbevo.sdk.reader.tur.id.view.ProgressCallback
import java.io.ByteArrayInputStream
import java.security.SecureRandom
import net.sf.scuba.smartcards.CardService
import org.jmrtd.BACKey
import org.jmrtd.CardServiceProtocolException
import org.jmrtd.PassportService
import org.jmrtd.lds.LDSFileUtil
import org.jmrtd.lds.icao.COMFile
import org.jmrtd.lds.icao.DG15File

/**
 * Reads TUR ID ICAO documents via NFC
 */

class PassportNfcReader {

    val random = SecureRandom()

    fun readPassport(tag: Tag, nfcParams: Array<String>, updateProgress: ProgressCallback): TurIdDataFiles {
        // nfcParams needs at least three entries, given to BACKey in its document number, birth
        // date, expiry date order; fewer entries throw ArrayIndexOutOfBoundsException.
        val bacKey = BACKey(nfcParams[0], nfcParams[1], nfcParams[2])
        val isoDep = IsoDep.get(tag)
        isoDep.use {
            it.timeout = 10 * 1000
            val cardService = CardService.getInstance(it)
            val passportService = PassportService(cardService, 256, 224, true, true)
            passportService.open()
            // The finally block closes the service after success or failure; errors from close are
            // swallowed so they never replace readFiles' result or its exception.
            try {
                return readFiles(passportService, bacKey, updateProgress)
            } finally {
                try {
                    passportService.close()
                } catch (ignored: Exception) {
                }

            }
        }
    }

    private fun readFiles(
        passportService: PassportService,
        bacKey: BACKey?,
        updateProgress: ProgressCallback
    ): TurIdDataFiles {
        // Applet selection must come before BAC; false tells JMRTD that no PACE was done.
        passportService.sendSelectApplet(false)

        try {
            passportService.doBAC(bacKey)
        } catch (e: CardServiceProtocolException) {
            // A status word of -1, or any code other than the two below, falls through to rethrow
            // the original exception unchanged.
            if (e.sw != -1) {
                // Status word 0x6985 or 0x6982 is reported as a BAC authentication failure.
                if (e.sw == 0x6985 ||
                    e.sw == 0x6982
                ) {
                    throw BACAuthenticationException(e)
                }
            }
            throw e
        }

        val comFile = passportService.getInputStream(
            PassportService.EF_COM,
            224
        ).use { COMFile(it) }
        // Tags are mapped to data group numbers so the later checks can test for plain 11, 12 and
        // 15.
        val comTagList: ArrayList<Int> = ArrayList()
        comFile.tagList.forEach {
            comTagList.add(LDSFileUtil.lookupDataGroupNumberByTag(it))
        }

        var progressSteps = 0
        // The bytes stay empty when the chip lists no DG15, and Active Authentication is then
        // skipped.
        var dg15FileBytes = byteArrayOf()
        if (comTagList.contains(15)) {
            dg15FileBytes = passportService.getInputStream(
                PassportService.EF_DG15,
                224
            ).use { StreamUtils.toByteArray(it) }
            // Parsing from the buffered bytes lets the raw bytes be returned while the parsed file
            // supplies the public key.
            val dg15File = ByteArrayInputStream(dg15FileBytes).use {
                val file = DG15File(it)
                updateProgress.invoke(++progressSteps)
                file
            }
            // A new 8-byte challenge is drawn for each read. The returned challenge and response
            // go to ActiveAuthVerifier with DG15's public key, and a false result aborts before
            // any other data group is read.
            val challenge = ByteArray(8)
            random.nextBytes(challenge)
            val aaResponse = passportService.doAA(null, null, null, challenge)
            val isValid = ActiveAuthVerifier.verify(
                dg15File.publicKey,
                null,
                aaResponse.challenge,
                aaResponse.response
            )
            if (!isValid) {
                throw ChipValidationFailedException(("Chip verification failed"))
            }
        }

        val dg1File = passportService.getInputStream(
            PassportService.EF_DG1,
            224
        ).use {
            val bytes = StreamUtils.toByteArray(it)
            updateProgress.invoke(++progressSteps)
            bytes
        }

        val dg2File = passportService.getInputStream(
            PassportService.EF_DG2,
            224
        ).use {
            val bytes = StreamUtils.toByteArray(it)
            updateProgress.invoke(++progressSteps)
            bytes
        }


        var dg11File = byteArrayOf()
        if (comTagList.contains(11)) {
            dg11File = passportService.getInputStream(
                PassportService.EF_DG11,
                224
            ).use {
                val bytes = StreamUtils.toByteArray(it)
                updateProgress.invoke(++progressSteps)
                bytes
            }
        }

        var dg12File = byteArrayOf()
        if (comTagList.contains(12)) {
            dg12File = passportService.getInputStream(
                PassportService.EF_DG12,
                224
            ).use {
                val bytes = StreamUtils.toByteArray(it)
                updateProgress.invoke(++progressSteps)
                bytes
            }
        }

        val sodFile = passportService.getInputStream(
            PassportService.EF_SOD,
            224
        ).use {
            val bytes = StreamUtils.toByteArray(it)
            // This reports one past the last step without incrementing. With DG15, DG11 and DG12
            // all present the callback sees 1 to 5 and then 6; with none of them it sees 1, 2,
            // then 3.
            updateProgress.invoke(progressSteps + 1)
            bytes
        }

        return TurIdDataFiles(
            sodFile, dg1File, dg2File,
            dg11File, dg12File, dg15FileBytes
        )
    }
}
