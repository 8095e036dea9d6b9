/*
 * Receives a scanner status together with the Throwable behind the error.
 */
package io.talbevo.sdk;

import io.talbevo.sdk.ScannerExecutorHelper.ScannerStatus;

public interface ErrorCallback {
    void onError(ScannerStatus scannerStatus, Throwable th);
}
