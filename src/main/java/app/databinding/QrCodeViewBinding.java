/*
 * Adds dirty-flag bookkeeping to CollapsingToolbarBinding2 for a layout with an app bar, a
 * collapsing toolbar, title and description texts, an image and an error text. The constructor
 * only forwards the ready views to the base class. Nothing is bound from expressions, so
 * invalidateAll just marks one bit and requests a rebind, and executeBindings clears it.
 */
package app.databinding;

public final class QrCodeViewBinding extends CollapsingToolbarBinding2 {

    public static final android.util.SparseIntArray viewIndexes =  new android.util.SparseIntArray();
    /**
     * Has no initialiser, so it starts at 0; the constructor does not call invalidateAll, so
     * hasPendingBindings reports false until a caller invalidates.
     */
    public long dirtyFlags;

    static {
        // Ids map to slots 1 to 8 of a view array, with slot 0 kept for the root.
        viewIndexes.put(qa.ooredoo.omm.R.id.appBarLayout, 1);
        
        viewIndexes.put(qa.ooredoo.omm.R.id.collapsingToolbar, 2);
        
        viewIndexes.put(qa.ooredoo.omm.R.id.collapsing_layout, 3);
        
        viewIndexes.put(qa.ooredoo.omm.R.id.tv_view_qr_code_title, 4);
        
        viewIndexes.put(qa.ooredoo.omm.R.id.tv_view_qr_code_description, 5);
        
        viewIndexes.put(qa.ooredoo.omm.R.id.view_qr_code_toolbar, 6);
        
        viewIndexes.put(qa.ooredoo.omm.R.id.img_qrcode_view, 7);
        
        viewIndexes.put(qa.ooredoo.omm.R.id.tv_qmp_non_registered_error, 8);
        
    }


    public QrCodeViewBinding(Object component, android.view.View root, com.google.android.material.appbar.AppBarLayout appBarLayout, android.widget.LinearLayout collapsingLayout, com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar, android.widget.ImageView imgQrcodeView, android.widget.TextView tvQmpNonRegisteredError, android.widget.TextView tvViewQrCodeDescription, android.widget.TextView tvViewQrCodeTitle, androidx.appcompat.widget.Toolbar viewQrCodeToolbar) {
        // Arguments pass through unchanged and in this order, so the base class's parameter order
        // decides which view each one becomes.
        super(component, root, appBarLayout, collapsingLayout, collapsingToolbar, imgQrcodeView, tvQmpNonRegisteredError, tvViewQrCodeDescription, tvViewQrCodeTitle, viewQrCodeToolbar);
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
