/*
 * Runnable that, when run, calls one of six static methods with the stored EmiratesIdNfcActivity,
 * picking the target by the mode fixed at construction; four targets are on EmiratesIdNfcActivity
 * and two on EmiratesIdNfcActivity$c.
 */
package app.emirates.listeners;

import io.talbevo.sdk.reader.uae.id.view.EmiratesIdNfcActivity;
import io.talbevo.sdk.reader.uae.id.view.EmiratesIdNfcActivity$c;

public final class EmiratesIdRunnable implements Runnable {
    public final int mode;
    public final EmiratesIdNfcActivity activity;

    public EmiratesIdRunnable(int mode, EmiratesIdNfcActivity activity) {
        this.mode = mode;
        switch (mode) {
            default:
                this.activity = activity;
                return;
        }
    }

    @Override
    public final void run() {
        // Modes 0 to 4 each have their own target; mode 5 and any other value, including
        // negatives, fall to the default branch.
        switch (mode) {
            case 0:
                EmiratesIdNfcActivity.d(this.activity);
                return;
            case 1:
                EmiratesIdNfcActivity.a(this.activity);
                return;
            case 2:
                EmiratesIdNfcActivity.b(this.activity);
                return;
            case 3:
                EmiratesIdNfcActivity.c(this.activity);
                return;
            case 4:
                EmiratesIdNfcActivity$c.a(this.activity);
                return;
            default:
                EmiratesIdNfcActivity$c.b(this.activity);
                return;
        }
    }
}
