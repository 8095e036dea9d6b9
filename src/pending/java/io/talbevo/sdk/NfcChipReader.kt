package io.talbevo.sdk

import android.nfc.Tag
import android.nfc.tech.IsoDep
import io.talbevo.sdk.core.exceptions.BACAuthenticationException
import io.talbevo.sdk.core.exceptions.ChipValidationFailedException
import io.talbevo.sdk.reader.sau.id.view.ProgressCallback
import net.sf.scuba.smartcards.CardService
import net.sf.scuba.smartcards.CardServiceException

/**
 * Handles NFC chip reading: BAC auth, file reads, and replay-check.
 * No UI/activity dependency; uses only data classes, commands, and CardService.
 */
object NfcChipReader {

    /**
     * Reads a chip from the given tag: BAC auth, file reads, and replay-check.
     *
     * @param tag NFC tag
     * @param documentNumber BAC document number
     * @param updateProgress Progress callback (1–4) for UI updates
     * @return Read NFC data (IdData3)
     * @throws BACAuthenticationException if BAC fails with status 6982
     * @throws ChipValidationFailedException if replay attack is detected
     */
    fun readChip(
        tag: Tag,
        documentNumber: String,
        updateProgress: ProgressCallback
    ): IdData3 {
        val tech = IsoDep.get(tag)
        // The IsoDep timeout is in milliseconds, so this allows 10 seconds per exchange with the
        // chip.
        tech.timeout = 10000

        // use closes the IsoDep connection when the block ends, also when it throws.
        return tech.use { _ ->
            val cardService = CardService.getInstance(tech)
            cardService.open()
            val apduSession = ChipApduSession(cardService)
            apduSession.open()
            try {
                // Applet selection, BAC, file selection and reads all run in this order on one
                // session. Progress is reported as 1 after BAC, 2 after file select, 3 after
                // DG11/DG13 and 4 after DG18.
                apduSession.sendSelectApplet(false)
                try {
                    apduSession.doBac(documentNumber)
                    updateProgress(1)
                } catch (e: CardServiceException) {
                    // An sw of -1 means no status word, so the original exception is rethrown.
                    val status = e.sw
                    // Any status whose bits include 0x6982 becomes a BAC failure. For example,
                    // 0x6982 itself matches. Everything else is rethrown unchanged.
                    if (status != -1 && (status and 0x6982) == 0x6982) {
                        throw BACAuthenticationException(e)
                    }
                    throw e
                }
                apduSession.selectFile(ChipApduSession.FILE_TO_SELECT)
                updateProgress(2)
                // Read the data files
                val dg11 = DG11File(apduSession.readFile(0x11.toShort()))
                // DG13 may be absent: file-not-found yields null, and any other card error aborts
                // the read.
                val dg13 = try {
                    DG13File(apduSession.readFile(0x13.toShort()))
                } catch (e: CardServiceException) {
                    when (e.sw) {
                        // 0x6A82: file not found, the file is optional
                        0x6A82 -> null
                        else -> throw e
                    }
                }
                updateProgress(3)
                // DG11 and DG18 are required; a read error on either propagates.
                val dg18 = DG18File(apduSession.readFile(0x18.toShort()))
                updateProgress(4)
                // The replay check runs on the same authenticated session, using the DG18 content.
                if (ReplayAttackChecker(apduSession).check(dg18.content)) {
                    throw ChipValidationFailedException("Replay attack detected")
                }

                IdData3(dg11, dg13, dg18)
            } finally {
                // Close errors are swallowed so they never replace the result or the exception
                // already in flight.
                try {
                    apduSession.close()
                    cardService.close()
                } catch (e: Exception) {}
            }
        }
    }
}
