/*
 * Concrete binding for a PDF page view made of a zooming recycler view and a text view, with no
 * binding variables. Its dirty flag only records that a rebind was requested: invalidateAll sets
 * it, and executeBindings clears it without writing to a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.util.ZoomRecyclerView;

public final class PdfViewerBinding extends ZoomRecyclerBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_pdf_content, 1);
        sViewsWithIds.put(R.id.txt_no_contain, 2);
    }

    /**
     * Zero until invalidateAll runs, because the constructor never sets it.
     */
    public long mDirtyFlags;


    public PdfViewerBinding(Object bindingComponent, View root, ZoomRecyclerView zoomRecyclerView, TextView textView) {
        super(bindingComponent, root, zoomRecyclerView, textView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object observerObj, int fieldId, int propertyId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns true for every id, though no value is kept.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
