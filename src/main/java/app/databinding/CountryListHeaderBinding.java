/*
 * Binds a layout that has no variables and hands its one TextView up to StatusTextBinding. The
 * only state is mDirtyFlags: invalidateAll sets it to 1 and schedules a rebind, hasPendingBindings
 * reports true while it is nonzero, and executeBindings writes to no view and only clears it back
 * to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import qa.ooredoo.omm.R;

public final class CountryListHeaderBinding  extends StatusTextBinding {

    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    static {
        // Only the header id gets a slot, index 1, so it can be located in the layout by id.
        VIEW_INDEXES.put(R.id.tv_select_country_lists_header, 1);
    }
    /**
     * Unlike the bindings built from a view alone, this starts at 0 and becomes dirty only once
     * invalidateAll() runs.
     */
    public long mDirtyFlags;
    public CountryListHeaderBinding(Object bindingComponent, View view, TextView warningMessage) {
        super(bindingComponent, view, warningMessage)
        ;
    }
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
        // Returns true for every variable id without storing the value, since executeBindings
        // binds nothing from data.
        return true;
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }
}
