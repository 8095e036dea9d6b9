package io.talbevo.sdk;

public interface ErrorCallback {
    /**
     * Receives the scanner status together with the cause of the failure.
     */
    void onError(ScannerStatus scannerStatus, Throwable th);
}
