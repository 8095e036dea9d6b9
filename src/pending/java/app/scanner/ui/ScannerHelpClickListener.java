/*
 * Click listener forwarding the clicked view to ScannerHelpFragment's static a or b for the
 * fragment given at construction.
 */
package app.scanner.ui;

import android.view.View;

import io.talbevo.sdk.scanner.view.ScannerHelpFragment;

public final class ScannerHelpClickListener implements View.OnClickListener {
    // Selects which fragment handler the click is forwarded to
    public final int actionId;
    public final ScannerHelpFragment fragment;

    public ScannerHelpClickListener(ScannerHelpFragment scannerHelpFragment, int i) {
        this.actionId = i;
        this.fragment = scannerHelpFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Id 0 goes to a; any other id goes to b.
        switch (this.actionId) {
            case 0:
                ScannerHelpFragment.a(this.fragment, view);
                break;
            default:
                ScannerHelpFragment.b(this.fragment, view);
                break;
        }
    }
}
