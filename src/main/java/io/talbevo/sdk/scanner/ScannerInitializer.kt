package io.talbevo.sdk.scanner

import android.content.Context
import io.talbevo.sdk.ScannerModelLoader

/**
 * Initializer to prepare the scanner
 */
class ScannerInitializer
/**
 * Initialize Scanner by passing context
 */
(context: Context) {
    init {
        // Constructing the loader is the whole effect; the instance is discarded.
        ScannerModelLoader(context)
    }
}
