/*
 * Binds a layout with no variables around a view group handed to ContainerBinding2. VIEW_INDEXES
 * gives the bar, label, divider and domestic-worker list the slots 1 to 4. The dirty word is only
 * a pending marker: invalidateAll sets it to 1 and schedules a rebind, hasPendingBindings reports
 * it, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import qa.ooredoo.omm.R;

public final class DomesticWorkersBinding  extends ContainerBinding2 {

    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    static {
        VIEW_INDEXES.put(R.id.view_bar, 1);
        VIEW_INDEXES.put(R.id.tv_select_domestic_worker_label, 2);
        VIEW_INDEXES.put(R.id.view_divider, 3);
        VIEW_INDEXES.put(R.id.rv_domestic_workers, 4);
    }
    public long mDirtyFlags;
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(Object owner, int localFieldId, int bitMask) {
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object objectValue) {
        // Accepts any variable id and ignores the value, as no view here is bound to one.
        return true;
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
            return;
        }
    }
    /**
     * Unlike most sibling bindings, this constructor does not call invalidateAll(), so the flags stay 0 until
     * it is called.
     */
    public DomesticWorkersBinding(Object bindingComponent, View view, ViewGroup container) {
        super(bindingComponent, view, container);
    }
}
