/*
 * Reads an ePassport chip over NFC and returns the raw bytes of its data groups. readPassport
 * opens the card and authenticates with BAC. It then reads EF.COM to learn which groups exist and,
 * when DG14 is listed, runs chip authentication through performChipAuthentication before reading
 * DG1, DG2, optional DG11 and DG12, and the SOD. A failed chip check stops the read before any
 * personal data is fetched, and the callback receives a running count after each file.
 */
package io.talbevo.sdk

import android.nfc.Tag
import android.nfc.tech.IsoDep
import io.talbevo.sdk.core.exceptions.BACAuthenticationException
import io.talbevo.sdk.core.exceptions.ChipValidationFailedException
import java.io.ByteArrayInputStream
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

internal fun readPassport(tag: Tag, nfcParams: Array<String>, updateProgress: (Int) -> Unit): PassportData {
    // nfcParams must hold at least three entries, passed in order to BACKey as document number,
    // birth date and expiry date.
    val bacKey = BACKey(nfcParams[0], nfcParams[1], nfcParams[2])
    val isoDep = IsoDep.get(tag)
    // IsoDep timeouts are in milliseconds, so each exchange may take up to ten seconds.
    isoDep.timeout = 10000
    return isoDep.use { dep ->
        val cardService = CardService.getInstance(dep)
        val passportService = PassportService(cardService, 256, 224, true, true)
        passportService.open()
        try {
            passportService.sendSelectApplet(false)
            try {
                passportService.doBAC(bacKey)
            } catch (e: CardServiceProtocolException) {
                // ISO 7816 status words 6985 and 6982 (conditions of use or security status not
                // satisfied) mark a rejected key and become BACAuthenticationException; any other
                // status is rethrown unchanged.
                if (e.sw != -1 && (e.sw == 0x6985 || e.sw == 0x6982)) {
                    throw BACAuthenticationException(e)
                }
                throw (e)
            }
            val comDg = passportService.getInputStream(PassportService.EF_COM, 224).use { COMFile(it) }
            // The data group numbers listed in EF.COM decide whether the optional groups 14, 11
            // and 12 are read.
            val tagSet = comDg.tagList.map { LDSFileUtil.lookupDataGroupNumberByTag(it) }
            var progress = 0
            var DG14Bytes = byteArrayOf()
            if(tagSet.contains(14)) {
                val dg14 =  passportService.getInputStream(PassportService.EF_DG14, 224).use { NetworkHelper.readAll(it) }
                DG14Bytes = dg14!!
                val dg14File = ByteArrayInputStream(dg14).use { DG14File(it) }
                progress += 1
                updateProgress(progress)
                try {
                    // A null result means DG14 offered no matching key and info pair, and it fails
                    // the same way as a card error.
                    performChipAuthentication(passportService, dg14File)
                } catch (e: CardServiceException) {
                    throw ChipValidationFailedException("Chip verification failed")
                } ?: throw ChipValidationFailedException("Chip verification failed")
            }
            val dg1 = passportService.getInputStream(PassportService.EF_DG1, 224).use { NetworkHelper.readAll(it) }
            // With DG14, DG11 and DG12 all present the counts go 1 to 5, then 6 for the SOD; with
            // none of them they go 1, 2, then 3.
            progress += 1
            updateProgress(progress)
            val dg2 = passportService.getInputStream(PassportService.EF_DG2, 224).use { NetworkHelper.readAll(it) }
            progress += 1
            updateProgress(progress)
            // An absent DG11 or DG12 is returned as an empty array, as DG14 is above.
            var dg11  = byteArrayOf()
            if (tagSet.contains(11)) {
                dg11  = passportService.getInputStream(PassportService.EF_DG11, 224).use { NetworkHelper.readAll(it) }
                progress += 1
                updateProgress(progress)
            }
            var dg12 = byteArrayOf()
            if (tagSet.contains(12)) {
                dg12 = passportService.getInputStream(PassportService.EF_DG12, 224).use { NetworkHelper.readAll(it) }
                progress += 1
                updateProgress(progress)
            }
            val sod = passportService.getInputStream(PassportService.EF_SOD, 224).use { NetworkHelper.readAll(it) }
            updateProgress(progress+1)
            PassportData(sod!!, dg1!!, dg2!!, dg11!!, dg12!!, DG14Bytes)
        } finally {
            // Close errors are swallowed so they cannot replace the result or an exception already
            // thrown; use then closes the IsoDep.
            try {
                passportService.close()
            } catch (ex: Exception) {
                // Ignored
            }
        }
    }
}

/**
 * Returns the result of the first chip authentication attempted, or null when no DG14 public key
 * finds a matching ChipAuthenticationInfo.
 */
fun performChipAuthentication(service: PassportService, dg14File: DG14File): EACCAResult? {
    val chipAuthenticationInfos: MutableList<ChipAuthenticationInfo> = java.util.ArrayList()
    for (securityInfo in dg14File.securityInfos) {
        if (securityInfo is ChipAuthenticationInfo) {
            chipAuthenticationInfos.add(securityInfo)
        }
    }
    val chipAuthenticationPublicKeyInfos: MutableList<ChipAuthenticationPublicKeyInfo> = java.util.ArrayList()
    for (securityInfo in dg14File.securityInfos) {
        if (securityInfo is ChipAuthenticationPublicKeyInfo) {
            chipAuthenticationPublicKeyInfos.add(securityInfo)
        }
    }
    for (chipAuthenticationPublicKeyInfo in chipAuthenticationPublicKeyInfos) {
        val keyID = chipAuthenticationPublicKeyInfo.keyId
        var chipAuthenticationInfo: ChipAuthenticationInfo? = null
        for (cai in chipAuthenticationInfos) {
            // A public key without a keyId takes the first info; otherwise the ids must be equal.
            // For example, keys 1 and 2 with only an info for 2 skip key 1 and authenticate with
            // key 2.
            if (keyID == null || keyID == cai.keyId) {
                chipAuthenticationInfo = cai
                break
            }
        }
        if (chipAuthenticationInfo != null) {
            return service.doEACCA(
                chipAuthenticationPublicKeyInfo.keyId,
                chipAuthenticationInfo.objectIdentifier,
                chipAuthenticationPublicKeyInfo.objectIdentifier,
                chipAuthenticationPublicKeyInfo.subjectPublicKey
            )
        }
    }
    return null
}
