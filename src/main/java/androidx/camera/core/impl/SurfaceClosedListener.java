package androidx.camera.core.impl;

/**
 * Implementations supply the single action invoked through onSurfaceClosed.
 */
public interface SurfaceClosedListener {
    void onSurfaceClosed();
}
