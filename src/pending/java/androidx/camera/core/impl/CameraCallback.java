/*
 * Declares three no-op hooks that subclasses may override selectively.
 */
package androidx.camera.core.impl;

public abstract class CameraCallback {
    public void auOUdT6oGS(b_2 value) {
    }

    public void bXGpaiRC3R(f_2 value) {
    }

    public void CFu9UjXler() {
    }
}
