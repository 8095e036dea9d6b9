/*
 * Reads an electronic passport chip over NFC and returns its raw data-group bytes. readPassport
 * opens IsoDep and a JMRTD PassportService, selects the applet and runs BAC with the caller's
 * three MRZ fields. It then reads EF.COM to learn which data groups exist and runs Active
 * Authentication against DG15 when present. DG1, DG2 and SOD are always read, and DG11 and DG12
 * only when listed. A step counter is reported to the ProgressListener after each stage.
 */
package io.talbevo.sdk

import android.nfc.Tag
import android.nfc.tech.IsoDep
import io.talbevo.sdk.core.exceptions.BACAuthenticationException
import io.talbevo.sdk.core.exceptions.ChipValidationFailedException
import io.talbevo.sdk.reader.sen.id.view.ProgressListener
import net.sf.scuba.smartcards.CardService
import org.jmrtd.BACKey
import org.jmrtd.CardServiceProtocolException
import org.jmrtd.PassportService
import org.jmrtd.lds.LDSFileUtil
import org.jmrtd.lds.icao.COMFile
import org.jmrtd.lds.icao.DG15File
import java.io.ByteArrayInputStream
import java.security.SecureRandom

class PassportReader4 {

    /**
     * A single generator is kept on the instance and reused for every Active Authentication
     * challenge.
     */
    val random: SecureRandom = SecureRandom()

    /**
     * nfcParams needs at least three entries or indexing throws. Worked progress: with DG15, DG11
     * and DG12 listed, the listener sees 1 (AA), 2 (DG1), 3 (DG2), 4 (DG11), 5 (DG12), 6 (SOD);
     * with none of them listed it sees 1, 2, 3.
     */
    fun readPassport(tag: Tag, nfcParams: Array<out String>, updateProgress: ProgressListener): SenIdDataFiles {

        // Indices 0, 1 and 2 are passed positionally as BACKey's document number, date of birth
        // and date of expiry.
        val bac = BACKey(nfcParams[0], nfcParams[1], nfcParams[2])
        val s = IsoDep.get(tag)
        // IsoDep timeouts are in milliseconds, so each exchange gets ten seconds before failing.
        s.timeout = 10000

        s.use {

            val p = PassportService(
                CardService.getInstance(s),
                256 /*PassportService.NORMAL_MAX_TRANCEIVE_LENGTH*/,
                224 /*PassportService.DEFAULT_MAX_BLOCKSIZE*/,
                true,
                true)

            p.open()

            try {
                // The false argument tells JMRTD that no PACE session came before this select.
                p.sendSelectApplet(false)

                try {
                    p.doBAC(bac)
                } catch (e: CardServiceProtocolException) {
                    // Status words 0x6985 / 0x6982 mean the BAC key was rejected
                    if (e.sw != -1
                            && (e.sw == 0x6985
                                    || e.sw == 0x6982)) {
                        throw BACAuthenticationException(e)
                    }
                    // Any other protocol failure, including the other status words, propagates
                    // unchanged.
                    throw e
                }

                // Each tag in EF.COM is mapped to its data-group number, so later checks can test
                // plain numbers such as 11, 12 or 15.
                val dgs: MutableList<Int> = mutableListOf()
                p.getInputStream(PassportService.EF_COM,
                    224 /*PassportService.DEFAULT_MAX_BLOCKSIZE*/)
                    .use { coms ->
                        val com = COMFile(coms)
                        com.tagList.forEach { t ->
                            dgs.add(LDSFileUtil.lookupDataGroupNumberByTag(t))
                        }
                    }

                // This stays empty when the chip lists no DG15, and Active Authentication is then
                // skipped.
                var aadg15: ByteArray = byteArrayOf()
                var step = 0

                if (dgs.contains(15)) {
                    val dg15: ByteArray

                    p.getInputStream(PassportService.EF_DG15,
                        224 /*PassportService.DEFAULT_MAX_BLOCKSIZE*/)
                        .use { dg15s -> dg15 = readAll(dg15s) }

                    ByteArrayInputStream(dg15).use { dg15bs ->
                        val dg15f = DG15File(dg15bs)
                        step += 1
                        updateProgress.invoke(step)
                        val cha = ByteArray(8)
                        random.nextBytes(cha)
                        // The three null arguments leave digest, signature and public-key
                        // algorithm to JMRTD; only the eight-byte random challenge is supplied.
                        val r = p.doAA(null, null, null, cha)
                        if (!ActiveAuthVerifier.verify(
                                dg15f.publicKey, null,
                                r.challenge,
                                r.response
                            )) {
                            // The chip's signature over the challenge did not verify with the DG15
                            // public key, so reading stops before any other group is fetched.
                            throw ChipValidationFailedException("Chip verification failed")
                        }
                        aadg15 = dg15
                    }
                }

                val dg1s: ByteArray

                p.getInputStream(PassportService.EF_DG1,
                    224 /*PassportService.DEFAULT_MAX_BLOCKSIZE*/)
                    .use { dg1ss -> dg1s = readAll(dg1ss) }

                step += 1
                updateProgress.invoke(step)

                val dg2s: ByteArray

                p.getInputStream(PassportService.EF_DG2,
                    224 /*PassportService.DEFAULT_MAX_BLOCKSIZE*/)
                    .use { dg2ss -> dg2s = readAll(dg2ss) }

                step += 1
                updateProgress.invoke(step)

                var dg11s: ByteArray = byteArrayOf()

                // If the group is absent, the result carries an empty array and no progress step
                // is counted.
                if (dgs.contains(11)) {
                    p.getInputStream(PassportService.EF_DG11,
                        224 /*PassportService.DEFAULT_MAX_BLOCKSIZE*/)
                        .use { dg11sss -> dg11s = readAll(dg11sss) }

                    step += 1
                    updateProgress.invoke(step)
                }

                var dg12s: ByteArray = byteArrayOf()

                if (dgs.contains(12)) {
                    p.getInputStream(PassportService.EF_DG12,
                        224 /*PassportService.DEFAULT_MAX_BLOCKSIZE*/)
                        .use { dg12sss -> dg12s = readAll(dg12sss) }

                    step += 1
                    updateProgress.invoke(step)
                }

                val sods: ByteArray

                p.getInputStream(PassportService.EF_SOD,
                    224 /*PassportService.DEFAULT_MAX_BLOCKSIZE*/)
                    .use { sodss -> sods = readAll(sodss) }

                // The last report is one beyond the counter and step itself is left unchanged.
                updateProgress.invoke(step + 1)

                return SenIdDataFiles(
                    sods,
                    dg1s,
                    dg2s,
                    dg11s,
                    dg12s,
                    aadg15
                )
            } finally {
                try {
                    // Close errors are swallowed so they cannot replace the returned result or an
                    // exception already in flight.
                    p.close()
                } catch (ignore: Exception) {
                }
            }
        }
    }
}
