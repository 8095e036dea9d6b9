/*
 * Runnable that calls one of four static CameraFragment tasks on the fragment given at
 * construction, picked by actionId.
 */
package app.scanner.ui;

import io.talbevo.sdk.scanner.view.CameraFragment;

public final class CameraRunnable implements Runnable {
    // Selects which fragment task is run
    public final int actionId;
    public final CameraFragment fragment;

    public CameraRunnable(CameraFragment cameraFragment, int i) {
        this.actionId = i;
        this.fragment = cameraFragment;
    }

    @Override
    public final void run() {
        // 0 runs a, 1 runs b, 2 runs c; every other id runs d.
        switch (this.actionId) {
            case 0:
                CameraFragment.a(this.fragment);
                break;
            case 1:
                CameraFragment.b(this.fragment);
                break;
            case 2:
                CameraFragment.c(this.fragment);
                break;
            default:
                CameraFragment.d(this.fragment);
                break;
        }
    }
}
