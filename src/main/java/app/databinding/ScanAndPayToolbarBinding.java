/*
 * Concrete binding for the scan-and-pay toolbar layout, which has an app bar, a toolbar and a
 * third mapped view, and no binding variables. It keeps one dirty bit that invalidateAll sets and
 * executeBindings clears without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;

import qa.ooredoo.omm.R;

public final class ScanAndPayToolbarBinding extends ToolbarBinding8 {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.nav_karwa_scan_and_pay, 3);
    }

    /**
     * Zero until invalidateAll first runs, because the constructor never sets it.
     */
    public long mDirtyFlags;


    /**
     * Only the toolbar is passed on, and the other mapped ids have no field in this class.
     */
    public ScanAndPayToolbarBinding(Object bindingComponent, View root, MaterialToolbar materialToolbar) {
        super(bindingComponent, root, materialToolbar);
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
        // Returns true for every id, and no value is stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
