/*
 * Binds a layout with a tab bar and a synced list that carry no binding expressions. viewIdMap
 * assigns those two views to indexes 1 and 2. The methods only track whether a rebind is pending,
 * in dirtyFlags, which is guarded by the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.common.recyclerviewsynctabs.RvSyncTabsRecycleView;

public final class RecipientTabsBinding extends SyncTabsBinding {

    /**
     * View ids of the layout mapped to their binding indexes.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tabLayoutRecipients, 1);
        viewIdMap.put(R.id.rvRecipients, 2);
    }

    /**
     * Zero means nothing is pending. invalidateAll sets it to 1 and executeBindings sets it back
     * to 0.
     */
    public long dirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // requestRebind runs after the lock is released, so the scheduled pass sees the flag
        // already set.
        requestRebind();
    }

    /**
     * There are no observed fields, so every change report is refused with false and triggers no
     * rebind.
     */
    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        switch (localFieldId) {
            default:
                return false;

        }
    }

    /**
     * Returns true for any variable id without storing the value.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    /**
     * This constructor never calls invalidateAll(), so dirtyFlags starts at 0 and YnVtEBmwdf reports nothing
     * pending until invalidateAll() runs.
     */
    public RecipientTabsBinding(Object bindingComponent, View root, RvSyncTabsRecycleView recipientsView, TabLayout tabLayout) {
        super(bindingComponent, root, recipientsView, tabLayout);
    }
}
