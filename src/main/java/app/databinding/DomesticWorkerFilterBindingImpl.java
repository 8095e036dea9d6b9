/*
 * Binding for the domestic-worker filter layout, whose button, content layout and list are passed
 * to the base class. It has no variables or expressions, so its binding methods only manage the
 * mDirtyFlags word.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import qa.ooredoo.omm.R;

public final class DomesticWorkerFilterBindingImpl extends ButtonListBinding3  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps five view ids to slots 1 to 5; the constructor below takes only the button, content
        // layout and list.
        sViewsWithIds.put(R.id.view_bar, 1);
        sViewsWithIds.put(R.id.tv_select_domestic_worker_label, 2);
        sViewsWithIds.put(R.id.view_divider, 3);
        sViewsWithIds.put(R.id.rv_txn_usecases, 4);
        sViewsWithIds.put(R.id.btn_apply_filter, 5);
    }

    public DomesticWorkerFilterBindingImpl(Object bindingComponent, View root, MaterialButton actionButton,
            LinearLayout contentLayout, RecyclerView itemList) {
        // Only forwards the views and never calls invalidateAll(). mDirtyFlags therefore starts at 0, and
        // YnVtEBmwdf reports nothing pending until invalidateAll() runs.
        super(bindingComponent, root, actionButton, contentLayout, itemList);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x1 and schedules a pass; hasPendingBindings then
                // reports true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Every variable id is reported as set, though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole pass; no view changes.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // pending rebind flags
    public long mDirtyFlags;
}
