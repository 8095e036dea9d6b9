/*
 * Dialog button listener that forwards the clicked dialog and button index to one of two static
 * methods on EmiratesIdNfcActivity, chosen by mode.
 */
package app.emirates.listeners;

import android.content.DialogInterface;

import io.talbevo.sdk.reader.uae.id.view.EmiratesIdNfcActivity;

public final class EmiratesIdDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final EmiratesIdNfcActivity activity;

    public EmiratesIdDialogListener(int mode, EmiratesIdNfcActivity activity) {
        this.mode = mode;
        // The switch has only a default branch, so every mode stores the activity the same way.
        switch (mode) {
            default:
                this.activity = activity;
                return;
        }
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Mode 0 calls a; any other mode, negatives included, calls b.
        switch (mode) {
            case 0:
                EmiratesIdNfcActivity.a(this.activity, dialogInterface, i);
                return;
            default:
                EmiratesIdNfcActivity.b(this.activity, dialogInterface, i);
                return;
        }
    }
}
