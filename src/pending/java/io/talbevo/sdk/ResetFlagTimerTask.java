/*
 * When the timer fires, clears isBusy on the given ScanSession; nothing else changes.
 */
package io.talbevo.sdk;

import java.util.TimerTask;

public final class ResetFlagTimerTask extends TimerTask {
    public final ScanSession owner;

    public ResetFlagTimerTask(ScanSession owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.isBusy = false;
    }
}
