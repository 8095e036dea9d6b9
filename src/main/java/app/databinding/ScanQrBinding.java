/*
 * Adds dirty-flag bookkeeping to CameraPreviewBinding for a layout with a close button, a title, a
 * logo, a SurfaceView and another image; only the close button and the SurfaceView are passed to
 * the base class. Nothing is bound from expressions, so invalidateAll marks one bit and requests a
 * rebind, and executeBindings clears it.
 */
package app.databinding;

public final class ScanQrBinding extends CameraPreviewBinding {

    public static final android.util.SparseIntArray viewIndexes =  new android.util.SparseIntArray();
    /**
     * Starts at 0, and the constructor does not invalidate, so hasPendingBindings is false until
     * invalidateAll runs.
     */
    public long dirtyFlags;

    static {
        viewIndexes.put(qa.ooredoo.omm.R.id.btn_close, 1);
        
        viewIndexes.put(qa.ooredoo.omm.R.id.tv_scan_qr_title, 2);
        
        viewIndexes.put(qa.ooredoo.omm.R.id.iv_app_logo, 3);
        
        viewIndexes.put(qa.ooredoo.omm.R.id.surfaceView, 4);
        
        viewIndexes.put(qa.ooredoo.omm.R.id.iv_curvy_greenline, 5);
        
    }


    public ScanQrBinding(Object component, android.view.View root, android.widget.ImageView btnClose, android.view.SurfaceView surfaceView) {
        super(component, root, btnClose, surfaceView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {  
        return true;
        
    }

}
