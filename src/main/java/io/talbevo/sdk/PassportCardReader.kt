/*
 * Reads an ID chip over NFC. It builds a BAC key from three parameters, opens the card service and
 * chip session, authenticates, reads data groups 1, 2, 4 and 6, then tries optional groups 10, 11
 * and 13, reporting progress after each. All of this runs inside IsoDep.use, so the tag connection
 * closes after the finally block has closed the session and card service. The parsed groups come
 * back together as OmanIdData.
 */
package io.talbevo.sdk

import android.nfc.Tag
import android.nfc.tech.IsoDep
import io.talbevo.sdk.core.exceptions.BACAuthenticationException
import io.talbevo.sdk.reader.omn.id.view.NFCActivity.ProgressCallback
import net.sf.scuba.smartcards.CardService
import net.sf.scuba.smartcards.CardServiceException
import org.jmrtd.BACKey
import org.jmrtd.CardServiceProtocolException

internal object PassportCardReader {

    fun readPassport(
        tag: Tag,
        nfcParams: Array<String?>,
        updateProgress: ProgressCallback
    ): OmanIdData {
        // nfcParams must hold at least three entries, passed in order to the BACKey constructor
        // (document number, birth date, expiry date).
        val basicKeys = BACKey(
            nfcParams[0],
            nfcParams[1],
            nfcParams[2]
        )
        val isoDep = IsoDep.get(tag)
        // IsoDep timeouts are in milliseconds, so each exchange may wait up to 10 seconds.
        isoDep.timeout = 10000

        isoDep.use { isoDep1 ->
            val cardService = CardService.getInstance(isoDep1)
            cardService.open()
            val passportService = ChipSession(cardService)
            passportService.open()

            // The applet must be selected and BAC must succeed before any file is read.
            return try {
                passportService.sendSelectApplet(false)
                try {
                    passportService.doBAC(basicKeys)
                } catch (e: CardServiceProtocolException) {
                    // Status words 0x6985 and 0x6982 surface as BACAuthenticationException. An sw
                    // of -1 and all other codes are rethrown unchanged.
                    if (e.sw != -1 && (e.sw == 0x6985 || e.sw == 0x6982)) {
                        throw BACAuthenticationException(e)
                    }
                    throw e
                }
                val ps1Dg = IdDetailsFile(passportService.readFile(1))
                updateProgress(1)
                val ps2Dg: PhotoFile = PhotoFile(passportService.readFile(2))
                updateProgress(2)
                val ps4Dg: DataGroup4File = DataGroup4File(passportService.readFile(4))
                updateProgress(3)
                val ps6Dg: Dg6File2 = Dg6File2(passportService.readFile(6))
                updateProgress(4)

                // Optional files: "file not found" (0x6A82) is skipped, the progress still advances
                var step = 4
                // On success, progress reaches 5, 6 and 7 after these three groups, whether or not
                // each group is on the chip. For example, a missing group 11 leaves ps11Dg null
                // and still reports step 6. Any other status word aborts the whole read.
                var ps10Dg: DataGroup10File? = null
                try {
                    ps10Dg = DataGroup10File(passportService.readFile(10))
                    step++
                    updateProgress(step)
                } catch (e: CardServiceException) {
                    if (e.sw != 0x6a82) {
                        throw e
                    }
                    step++
                    updateProgress(step)
                }
                var ps11Dg: DataGroup11File? = null
                try {
                    ps11Dg = DataGroup11File(passportService.readFile(11))
                    step++
                    updateProgress(step)
                } catch (e: CardServiceException) {
                    if (e.sw != 0x6a82) {
                        throw e
                    }
                    step++
                    updateProgress(step)
                }
                var ps13Dg: DataGroup13File? = null
                try {
                    ps13Dg = DataGroup13File(passportService.readFile(13))
                    step++
                    updateProgress(step)
                } catch (e: CardServiceException) {
                    if (e.sw != 0x6a82) {
                        throw e
                    }
                    // The last group reports the next step without storing it, since no later read
                    // uses the count.
                    updateProgress(step + 1)
                }

                OmanIdData(
                    ps1Dg,
                    ps2Dg,
                    ps4Dg,
                    ps6Dg,
                    ps10Dg,
                    ps11Dg,
                    ps13Dg
                )

            } finally {
                // Close errors are swallowed so they neither replace the returned data nor mask an
                // exception thrown by the read.
                try {
                    passportService.close()
                    cardService.close()
                } catch (e: Exception) {

                }
            }

        }
    }
}
