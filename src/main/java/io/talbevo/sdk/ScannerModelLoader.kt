package io.talbevo.sdk

/** The scanner's model loader under the name the scanner screens start and watch it by. */
typealias ScannerModelLoader = ScannerExecutorHelper
