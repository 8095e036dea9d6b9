/*
 * Holds a preview image and a camera surface view; the constructor stores both and passes 0
 * observable fields to the data binding base.
 */
package app.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

public abstract class CameraPreviewBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView previewImage;

    public final SurfaceView cameraSurface;

    public CameraPreviewBinding(Object _bindingComponent, View _root, ImageView previewImage, SurfaceView cameraSurface) {
        super(_root, 0, _bindingComponent);
        this.previewImage = previewImage;
        this.cameraSurface = cameraSurface;
    }

}
