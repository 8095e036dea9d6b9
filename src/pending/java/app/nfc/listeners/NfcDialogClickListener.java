/*
 * Forwards a dialog click to one of five static NFCActivity methods, chosen by a type number fixed
 * at construction, so one class can serve several dialog buttons of the same activity. Each target
 * receives the activity, the dialog and the clicked button index.
 */
package app.nfc.listeners;

import android.content.DialogInterface;

import io.talbevo.sdk.reader.sau.id.view.NFCActivity;

public final class NfcDialogClickListener implements DialogInterface.OnClickListener {
    public final NFCActivity activity;
    public final int type;

    public NfcDialogClickListener(int i, NFCActivity nFCActivity) {
        this.type = i;
        this.activity = nFCActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Types 0 to 3 each have their own method, and any other value, negatives included, goes
        // to the default.
        switch (type) {
            case 0:
                NFCActivity.e(activity, dialogInterface, i);
                break;
            case 1:
                NFCActivity.c(activity, dialogInterface, i);
                break;
            case 2:
                NFCActivity.d(activity, dialogInterface, i);
                break;
            case 3:
                NFCActivity.a(activity, dialogInterface, i);
                break;
            default:
                NFCActivity.b(activity, dialogInterface, i);
                break;
        }
    }
}
