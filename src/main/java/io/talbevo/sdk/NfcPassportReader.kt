/*
 * Reads an ePassport chip over an NFC tag and returns its raw files. readPassport opens a
 * PassportService on the tag and tries PACE through performPace, falling back to BAC if PACE
 * fails. If DG14 can be read, it runs chip authentication through performChipAuthentication, then
 * reads SOD, DG1, DG2 and the optional DG11 and DG12. Progress goes to the callback as a step
 * count, and both services are closed on every exit path.
 */
package io.talbevo.sdk

import android.nfc.Tag
import android.nfc.tech.IsoDep
import io.talbevo.sdk.core.exceptions.BACAuthenticationException
import io.talbevo.sdk.core.exceptions.ChipValidationFailedException
import net.sf.scuba.smartcards.CardService
import net.sf.scuba.smartcards.CardServiceException
import org.jmrtd.BACKey
import org.jmrtd.CardServiceProtocolException
import org.jmrtd.PACEKeySpec
import org.jmrtd.PassportService
import org.jmrtd.lds.CardAccessFile
import org.jmrtd.lds.ChipAuthenticationInfo
import org.jmrtd.lds.ChipAuthenticationPublicKeyInfo
import org.jmrtd.lds.PACEInfo
import org.jmrtd.lds.icao.DG14File
import org.jmrtd.protocol.EACCAResult
import java.io.ByteArrayInputStream

/**
 * Reads the ePassport data groups over NFC.
 */
internal object NfcPassportReader {

    /**
     * nfcParams must hold at least three entries, which go to BACKey in order; that one key drives
     * both PACE and BAC. Reported progress runs 1, then 2 after DG14 if present, 2 after SOD, 3
     * after DG1 and DG2, and 4 after DG11 and DG12.
     */
    @Throws(Exception::class)
    fun readPassport(tag: Tag, nfcParams: Array<String>, updateProgress: (Int) -> Unit): PassportData {
        val key = BACKey(nfcParams[0], nfcParams[1], nfcParams[2])
        val dg1Key: Short = 0x0101
        val dg2Key: Short = 0x0102
        val dg11Key: Short = 0x010B
        val dg12Key: Short = 0x010C
        val dg14Key: Short = 0x010E
        val sodKey: Short = 0x011D

        return IsoDep.get(tag).use { isoDep ->
            isoDep.timeout = 10000
            val cardService = CardService.getInstance(isoDep)
            // The same 224 is passed as the read size to every getInputStream call below.
            val service = PassportService(cardService, 256, 224, true, true)
            service.open()
            try {
                var step = 0
                // performPace itself reports progress 1 once it reads the card access file, so
                // only step is raised here.
                val paceSucceeded = performPace(service, key, updateProgress)
                if (paceSucceeded) step++
                service.sendSelectApplet(paceSucceeded)
                if (!paceSucceeded) {
                    try {
                        service.doBAC(key)
                        step++
                        updateProgress(step)
                    } catch (cspe: CardServiceProtocolException) {
                        // Only these two status words become BACAuthenticationException; any other
                        // protocol error is rethrown unchanged.
                        if (cspe.sw != -1) {
                            if (cspe.sw == 0x6985 || cspe.sw == 0x6982) {
                                throw BACAuthenticationException(cspe)
                            }
                        }
                        throw  cspe
                    }
                }

                // DG14 is optional: any read failure yields an empty array, which skips chip
                // authentication but is still passed into PassportData.
                val eArray = try {
                    service.getInputStream(dg14Key, 224).use { dg14In ->
                        NetworkHelper.readAll(dg14In)
                    }
                } catch (e: Exception) {
                    byteArrayOf()
                }

                if (eArray.isNotEmpty()) {
                    // Optional step
                    // DG14 contains chip authentication data
                    ByteArrayInputStream(eArray).use { eIn ->
                        val dg14 = DG14File(eIn)
                        // Reports the DG14 step, then steps back so the SOD read reports the same
                        // number: step goes 1, 2, back to 1, then 2 again after SOD.
                        step++
                        updateProgress(step)
                        step--
                        try {
                            // A null result (no usable key pairing) and a CardServiceException
                            // both end the read with ChipValidationFailedException.
                            val eaccaResult = performChipAuthentication(service, dg14)
                            eaccaResult
                                ?: throw ChipValidationFailedException("Chip verification failed")
                        } catch (cse: CardServiceException) {
                            throw ChipValidationFailedException("Chip verification failed")
                        }
                    }
                }

                // Read SOD file
                val sArray = service.getInputStream(sodKey, 224).use { sodIn ->
                    NetworkHelper.readAll(sodIn)
                }
                step++
                updateProgress(step)

                // DG1 and DG2, like SOD above, have no catch, so any read error aborts the whole
                // read.
                val aArray = service.getInputStream(dg1Key, 224).use { dg1In ->
                    NetworkHelper.readAll(dg1In)
                }
                val cArray = service.getInputStream(dg2Key, 224).use { dg2In ->
                    NetworkHelper.readAll(dg2In)
                }

                step++
                updateProgress(step)

                // DG11 and DG12 are optional; a failed read becomes an empty array, not an error.
                val dArray = try {
                    service.getInputStream(dg11Key, 224).use { dg11In ->
                        NetworkHelper.readAll(dg11In)
                    }
                } catch (exception: Exception) {
                    byteArrayOf()
                }

                val bArray = try {
                    service.getInputStream(dg12Key, 224).use { dg12In ->
                        NetworkHelper.readAll(dg12In)
                    }
                } catch (exception: Exception) {
                    byteArrayOf()
                }
                step++
                updateProgress(step)
                // Argument order is SOD, DG1, DG2, DG11, DG12, DG14.
                PassportData(sArray, aArray, cArray, dArray, bArray, eArray)
            } finally {
                // Close errors are swallowed so they cannot replace the result or an exception
                // already in flight; IsoDep itself is closed by use.
                try {
                    service.close()
                    cardService.close()
                } catch (ignored: Exception) {
                }
            }
        }
    }

    /**
     * Returns true once a PACE attempt succeeds, and false if the card access file cannot be
     * opened or parsed, holds no PACEInfo, or every attempt fails.
     */
    private fun performPace(service: PassportService, key: BACKey, updateProgress: (Int) -> Unit): Boolean {
        try {
            val paceIn = try {
                service.getInputStream(PassportService.EF_CARD_ACCESS, 224)
            } catch (e: Exception) {
                return false
            }

            val cardAccessFile = paceIn.use { eIn ->
                CardAccessFile(eIn)
            }
            updateProgress(1)
            // PACEInfo entries are tried in the card's order; the first doPACE that does not throw
            // wins.
            for (o in cardAccessFile.securityInfos) {
                if (o is PACEInfo) {
                    try {
                        service.doPACE(PACEKeySpec.createMRZKey(key), o.objectIdentifier, PACEInfo.toParameterSpec(o.parameterId), o.parameterId)
                        return true
                    } catch (ex: Exception) {
                        // Try the next PACEInfo; the caller falls back to BAC
                    }
                }
            }
        } catch (e: Exception) {
            return false
        }
        return false
    }


    /**
     * Pairs DG14 public key infos with ChipAuthenticationInfo entries and authenticates with the
     * first pair, returning null if none pairs. For example, with keys 1 and 2 and one info for 2,
     * key 1 finds no match and key 2 is used. A CardServiceException from doEACCA propagates.
     */
    @Throws(CardServiceException::class)
    private fun performChipAuthentication(service: PassportService, dg14: DG14File): EACCAResult? {
        val chipAuthenticationInfos = ArrayList<ChipAuthenticationInfo>()
        for (securityInfo in dg14.securityInfos) {
            if (securityInfo is ChipAuthenticationInfo) {
                chipAuthenticationInfos.add(securityInfo)
            }
        }

        val chipAuthenticationPublicKeyInfos = ArrayList<ChipAuthenticationPublicKeyInfo>()
        for (securityInfo in dg14.securityInfos) {
            if (securityInfo is ChipAuthenticationPublicKeyInfo) {
                chipAuthenticationPublicKeyInfos.add(securityInfo)
            }
        }

        for (pubKeyInfo in chipAuthenticationPublicKeyInfos) {
            val keyId = pubKeyInfo.keyId
            var chipAuthenticationInfo: ChipAuthenticationInfo? = null
            // Assemble the required chip authentication info object for authentication
            for (cai in chipAuthenticationInfos) {
                // A public key without a keyId takes the first ChipAuthenticationInfo, whatever
                // its id.
                if (keyId == null || keyId == cai.keyId) {
                    chipAuthenticationInfo = cai
                    break
                }
            }
            if (chipAuthenticationInfo != null) {
                // We assume that to be the required chip authentication info object. Proceed to authenticate.
                return service.doEACCA(
                    pubKeyInfo.keyId,
                    chipAuthenticationInfo.objectIdentifier,
                    pubKeyInfo.objectIdentifier,
                    pubKeyInfo.subjectPublicKey
                )

            }
        }

        return null
    }


}
