/*
 * Click listener forwarding the clicked view and the UploadFragment given at construction to one
 * of four static handlers, picked by actionId.
 */
package app.scanner.ui;

import android.view.View;

import io.talbevo.sdk.scanner.view.UploadFragment;

public final class UploadClickListener implements View.OnClickListener {
    // Selects which fragment handler the click is forwarded to
    public final int actionId;
    public final UploadFragment fragment;

    public UploadClickListener(UploadFragment uploadFragment, int i) {
        this.actionId = i;
        this.fragment = uploadFragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 goes to a, 1 to b, 2 to c; all other ids go to d.
        switch (this.actionId) {
            case 0:
                UploadFragment.a(this.fragment, view);
                break;
            case 1:
                UploadFragment.b(this.fragment, view);
                break;
            case 2:
                UploadFragment.c(this.fragment, view);
                break;
            default:
                UploadFragment.d(this.fragment, view);
                break;
        }
    }
}
