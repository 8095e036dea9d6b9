/*
 * Dialog button listener that passes the dialog and the pressed button's value on to one of two
 * static ScannerActivity handlers, chosen by actionId.
 */
package app.scanner.ui;

import android.content.DialogInterface;

import io.talbevo.sdk.scanner.view.ScannerActivity;

public final class ScannerDialogClickListener implements DialogInterface.OnClickListener {
    // Selects which activity handler the click is forwarded to
    public final int actionId;
    public final ScannerActivity activity;

    public ScannerDialogClickListener(ScannerActivity scannerActivity, int i) {
        this.actionId = i;
        this.activity = scannerActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Only id 0 reaches a; every other id, not just 1, reaches b.
        switch (this.actionId) {
            case 0:
                ScannerActivity.a(this.activity, dialogInterface, i);
                break;
            default:
                ScannerActivity.b(this.activity, dialogInterface, i);
                break;
        }
    }
}
