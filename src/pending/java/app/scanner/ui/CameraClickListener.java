/*
 * Click listener that forwards the clicked view, with the CameraFragment given at construction, to
 * one of that fragment's six static handlers, chosen by actionId.
 */
package app.scanner.ui;

import android.view.View;

import io.talbevo.sdk.scanner.view.CameraFragment;

public final class CameraClickListener implements View.OnClickListener {
    // Selects which fragment handler the click is forwarded to
    public final int actionId;
    public final CameraFragment fragment;

    public CameraClickListener(CameraFragment cameraFragment, int i) {
        this.actionId = i;
        this.fragment = cameraFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Mapping: 0 goes to e, 1 to f, 2 to b, 3 to c, 4 to a; any other id, negatives included,
        // goes to d.
        switch (this.actionId) {
            case 0:
                CameraFragment.e(this.fragment, view);
                break;
            case 1:
                CameraFragment.f(this.fragment, view);
                break;
            case 2:
                CameraFragment.b(this.fragment, view);
                break;
            case 3:
                CameraFragment.c(this.fragment, view);
                break;
            case 4:
                CameraFragment.a(this.fragment, view);
                break;
            default:
                CameraFragment.d(this.fragment, view);
                break;
        }
    }
}
