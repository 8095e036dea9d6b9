/*
 * Reads an electronic passport chip over NFC and returns the raw bytes of its data groups.
 * readPassport opens a jmrtd PassportService on the tag's IsoDep and authenticates with BAC. It
 * then reads EF.COM to learn which data groups exist, and runs chip authentication through
 * performChipAuth when DG14 is present. Finally it reads DG1, DG2, the optional DG11 and DG12, and
 * the SOD into PassportData, calling the progress callback once after each file.
 */
package io.talbevo.sdk

import android.nfc.Tag
import android.nfc.tech.IsoDep

import io.talbevo.sdk.core.exceptions.BACAuthenticationException
import io.talbevo.sdk.core.exceptions.ChipValidationFailedException

import java.io.ByteArrayInputStream
import java.math.BigInteger

import net.sf.scuba.smartcards.CardService
import net.sf.scuba.smartcards.CardServiceException

import org.jmrtd.BACKey
import org.jmrtd.CardServiceProtocolException
import org.jmrtd.PassportService
import org.jmrtd.lds.ChipAuthenticationInfo
import org.jmrtd.lds.ChipAuthenticationPublicKeyInfo
import org.jmrtd.lds.LDSFileUtil
import org.jmrtd.lds.icao.COMFile
import org.jmrtd.lds.icao.DG14File
import org.jmrtd.protocol.EACCAResult

internal object PassportReader3 {

    @JvmStatic
    fun readPassport(tag: Tag, nfcParams: Array<String>, updateProgress: (Int) -> Unit): PassportData {
        // nfcParams needs at least three entries, passed in order as jmrtd's BACKey document
        // number, date of birth and date of expiry.
        val bacKey: BACKey =
            BACKey(nfcParams[0], nfcParams[1], nfcParams[2])
        val isoDep = IsoDep.get(tag)
        // Timeout in milliseconds for each exchange with the chip.
        isoDep.timeout = 10000
        // use closes the IsoDep when the block ends, whether it returns or throws.
        return isoDep.use {
            val ps = PassportService(
                CardService.getInstance(isoDep),
                PassportService.NORMAL_MAX_TRANCEIVE_LENGTH,
                224,
                true,
                true
            )
            ps.open()
            try {
                // The passport applet must be selected before BAC; false tells the service that no
                // PACE was done.
                ps.sendSelectApplet(false)

                try {
                    // After BAC succeeds, later file reads go through secure messaging.
                    ps.doBAC(bacKey)
                } catch (e: CardServiceProtocolException) {
                    // these access-denied status words mean the BAC key did not match
                    if (e.sw == 0xFFFFFFFFL.toInt()) {
                        throw e
                    } else if (e.sw == 0x6985 || e.sw == 0x6982) {
                        throw BACAuthenticationException(e)
                    } else {
                        throw e
                    }
                }

                val com = ps.getInputStream(PassportService.EF_COM, 224).use {
                    COMFile(it)
                }
                val dataGroups = ArrayList<Int>()
                for (tag in com.tagList) {
                    dataGroups.add(LDSFileUtil.lookupDataGroupNumberByTag(tag))
                }
                // Progress ends between 3 (only DG1, DG2 and SOD) and 6 (DG11, DG12 and DG14 also
                // present).
                var progress = 0
                // An absent group stays an empty array and is passed to PassportData as such.
                var dg14Bytes = byteArrayOf()
                if (dataGroups.contains(14)) {
                    // The raw DG14 bytes are kept for PassportData and parsed separately from a
                    // stream over them.
                    ps.getInputStream(PassportService.EF_DG14, 224).use {
                        dg14Bytes = NetworkHelper.readAll(it)
                    }
                    val dg14File = ByteArrayInputStream(dg14Bytes).use {
                        DG14File(it).apply {
                            progress += 1
                            updateProgress.invoke(progress)
                        }
                    }
                    try {
                        // A null result means no ChipAuthenticationPublicKeyInfo had a matching
                        // ChipAuthenticationInfo, which counts as a failure just like a card
                        // error.
                        if (performChipAuth(ps, dg14File) == null) {
                            throw ChipValidationFailedException("Chip verification failed")
                        }
                    } catch (_: CardServiceException) {
                        throw ChipValidationFailedException("Chip verification failed")
                    }
                }
                var dg1Bytes = byteArrayOf()
                ps.getInputStream(PassportService.EF_DG1, 224).use {
                    dg1Bytes = NetworkHelper.readAll(it)
                    progress += 1
                    updateProgress.invoke(progress)
                }

                var dg2Bytes = byteArrayOf()
                ps.getInputStream(PassportService.EF_DG2, 224).use {
                    dg2Bytes = NetworkHelper.readAll(it)
                    progress += 1
                    updateProgress.invoke(progress)
                }

                var dg11Bytes = byteArrayOf()
                if (dataGroups.contains(11)) {
                    ps.getInputStream(PassportService.EF_DG11, 224).use {
                        dg11Bytes = NetworkHelper.readAll(it)
                        progress += 1
                        updateProgress.invoke(progress)
                    }
                }
                var dg12Bytes: ByteArray = byteArrayOf()
                if (dataGroups.contains(12)) {
                    ps.getInputStream(PassportService.EF_DG12, 224).use {
                        dg12Bytes = NetworkHelper.readAll(it)
                        progress += 1
                        updateProgress.invoke(progress)
                    }
                }
                var sodBytes = byteArrayOf()
                ps.getInputStream(PassportService.EF_SOD, 224).use {
                    sodBytes = NetworkHelper.readAll(it)
                    progress += 1
                    updateProgress.invoke(progress)
                }

                return PassportData(sodBytes, dg1Bytes, dg2Bytes, dg11Bytes, dg12Bytes , dg14Bytes)
            } finally {
                // Errors from close are swallowed so they don't replace the returned data or the
                // exception already thrown.
                try {
                    ps.close()
                } catch (e: Exception) {
                }
            }
        }
    }

    @JvmStatic
    @Throws(CardServiceException::class)
    fun performChipAuth(ps: PassportService, dg14File: DG14File): EACCAResult? {
        val cais: MutableList<ChipAuthenticationInfo> = ArrayList()
        for (si in dg14File.securityInfos) {
            if (si is ChipAuthenticationInfo) {
                cais.add(si)
            }
        }
        val capkis: MutableList<ChipAuthenticationPublicKeyInfo> = ArrayList()
        for (si in dg14File.securityInfos) {
            if (si is ChipAuthenticationPublicKeyInfo) {
                capkis.add(si)
            }
        }
        for (capki in capkis) {
            val keyId: BigInteger? = capki.getKeyId()
            var chipAuthenticationInfo: ChipAuthenticationInfo? = null
            for (cai in cais) {
                if (keyId == null || keyId == cai.getKeyId()) {
                    chipAuthenticationInfo = cai
                    break
                }
            }
            if (chipAuthenticationInfo != null) {
                // Returns at the first pair found, so any later public key infos are never tried.
                return ps.doEACCA(
                    capki.getKeyId(),
                    chipAuthenticationInfo.getObjectIdentifier(),
                    capki.getObjectIdentifier(),
                    capki.getSubjectPublicKey()
                )
            }
        }
        return null
    }
}
