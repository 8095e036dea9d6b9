package io.talbevo.sdk

import net.sf.scuba.smartcards.CardService
import org.jmrtd.PassportService

/**
 * jmrtd's PassportService on a card service, as the Dutch driving licence reader (PassportChipReader)
 * opens it: applet selection, BAC, files read by id, active authentication; secure messaging with
 * jmrtd's normal lengths, files selected by id (no short file ids), MACs checked.
 */
class ChipSession(service: CardService) : PassportService(
    service,
    PassportService.NORMAL_MAX_TRANCEIVE_LENGTH,
    PassportService.DEFAULT_MAX_BLOCKSIZE,
    false,
    true
) {
    /** The whole file of that id, read in jmrtd's blocks (the Omani reader's IdCardService.readFile; PassportReader5 calls it too). */
    fun readFile(fid: Short): ByteArray = getInputStream(fid, DEFAULT_MAX_BLOCKSIZE).use { StreamUtils.toByteArray(it) }
}
