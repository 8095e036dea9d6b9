/*
 * Passes an initialisation exception to the shared scanner listener as ERROR, if one is set.
 */
package io.talbevo.sdk

import io.talbevo.sdk.ScannerExecutorHelper.Companion.listener
import io.talbevo.sdk.ScannerExecutorHelper.ScannerStatus

class InitErrorCoroutine(
    private val exception: Exception
) {

    fun run() {
        listener?.onError(ScannerStatus.ERROR, exception)
    }

}
