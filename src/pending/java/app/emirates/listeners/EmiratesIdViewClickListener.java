/*
 * Click listener that passes the stored EmiratesIdNfcActivity and the clicked View to static
 * method b when mode is 0, and to a for every other mode.
 */
package app.emirates.listeners;

import android.view.View;

import io.talbevo.sdk.reader.uae.id.view.EmiratesIdNfcActivity;

public final class EmiratesIdViewClickListener implements View.OnClickListener {
    public final int mode;
    public final EmiratesIdNfcActivity activity;

    public EmiratesIdViewClickListener(int mode, EmiratesIdNfcActivity activity) {
        this.mode = mode;
        // Only a default branch exists, so mode never changes how the activity is stored.
        switch (mode) {
            default:
                this.activity = activity;
                return;
        }
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                EmiratesIdNfcActivity.b(this.activity, view);
                return;
            default:
                EmiratesIdNfcActivity.a(this.activity, view);
                return;
        }
    }
}
