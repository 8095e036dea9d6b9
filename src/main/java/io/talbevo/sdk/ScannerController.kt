/*
 * Extends UseCase, typed with OcrOutput and Any, around a ScanApiService, and declares no members
 * of its own.
 */
package io.talbevo.sdk

class ScannerController(
    val scannerRepository: ScanApiService
) : UseCase<OcrOutput, Any>()
