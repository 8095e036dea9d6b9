// Stand-in for com.google.android.gms.vision.CameraSource (play-services-vision, not served) and for
// the device camera behind it. A camera source feeds its detector; as the device has no camera
// here, what the camera sees is handed in with showToCamera(), which delivers it, as a barcode
// found in a frame, to the detector of the camera source that runs (started, or else the last one
// built and not released).
package com.google.android.gms.vision;

import android.content.Context;
import android.util.SparseArray;
import android.view.SurfaceHolder;

import com.google.android.gms.vision.barcode.Barcode;

public class CameraSource {
    private static CameraSource current;

    private final Detector<?> detector;
    private boolean started;
    private boolean released;

    private CameraSource(Detector<?> detector) {
        this.detector = detector;
        current = this;
    }

    public static class Builder {
        private final Detector<?> detector;

        public Builder(Context context, Detector<?> detector) {
            this.detector = detector;
        }

        public Builder setAutoFocusEnabled(boolean enabled) {
            return this;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            return this;
        }

        public Builder setRequestedFps(float fps) {
            return this;
        }

        public Builder setFacing(int facing) {
            return this;
        }

        public CameraSource build() {
            return new CameraSource(detector);
        }
    }

    public CameraSource start(SurfaceHolder holder) {
        started = true;
        current = this;
        return this;
    }

    public void stop() {
        started = false;
    }

    public void release() {
        stop();
        released = true;
        if (current == this) {
            current = null;
        }
    }

    /** The device camera sees a code: its text reaches the running source's barcode detector. */
    @SuppressWarnings("unchecked")
    public static boolean showToCamera(String rawValue) {
        CameraSource source = current;
        if (source == null || source.released) {
            return false;
        }
        SparseArray<Barcode> items = new SparseArray<>();
        items.put(0, new Barcode(rawValue));
        ((Detector<Barcode>) source.detector).deliver(items);
        return true;
    }
}
