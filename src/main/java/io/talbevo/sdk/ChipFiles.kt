package io.talbevo.sdk

import net.sf.scuba.smartcards.CardFileInputStream

/** The Senegalese ID reader's chip files: SOD, DG1, DG2, DG11, DG12 and DG15, as IdDataFiles holds them. */
typealias SenIdDataFiles = IdDataFiles

/** The Turkish ID reader's chip files, in the same order (SOD, DG1, DG2, DG11, DG12, DG15). */
typealias TurIdDataFiles = IdDataFiles

/** Reads a chip file's stream to its end (the ICAO readers' helper under its short name). */
fun readAll(input: CardFileInputStream): ByteArray = NetworkHelper.readAll(input)
