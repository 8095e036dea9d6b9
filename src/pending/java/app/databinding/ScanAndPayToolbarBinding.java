package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;

import qa.ooredoo.omm.R;

/**
 * Toolbar binding for the scan-and-pay screen. Nothing is bound, so the update pass only resets
 * the dirty flag.
 */
public final class ScanAndPayToolbarBinding extends ToolbarBinding8 {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3. Slot numbers must stay unique, one per view id.
        sViewsWithIds.put(R.ViewIds.appBarLayout, 1);
        sViewsWithIds.put(R.ViewIds.toolbar, 2);
        sViewsWithIds.put(R.ViewIds.nav_karwa_scan_and_pay, 3);
    }

    public long mDirtyFlags;


    public ScanAndPayToolbarBinding(Object bindingComponent, View root, MaterialToolbar materialToolbar) {
        super(bindingComponent, root, materialToolbar);
    }

    @Override
    public final boolean YnVtEBmwdf() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void b() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        g();
    }

    @Override
    public final boolean e(Object observerObj, int fieldId, int propertyId) {
        return false;
    }

    @Override
    public final boolean l(int variableId, Object value) {
        return true;
    }

    @Override
    public final void sqZsKVyrBb() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
