/*
 * Binds a layout whose ids include a domestic worker list and an apply-filter button, on top of
 * ButtonRecyclerBinding, passing its views up unchanged. One dirty flag is its only state:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reports it until executeBindings
 * clears it, and no view is updated along the way.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import qa.ooredoo.omm.R;

public final class DomesticWorkerFilterBinding extends ButtonRecyclerBinding {

    /**
     * Assigns the bar, label, divider, list and apply button ids to slots 1 to 5.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.view_bar, 1);
        viewIdMap.put(R.id.tv_select_domestic_worker_label, 2);
        viewIdMap.put(R.id.view_divider, 3);
        viewIdMap.put(R.id.rv_domestic_workers, 4);
        viewIdMap.put(R.id.btn_apply_filter, 5);
    }

    public DomesticWorkerFilterBinding(
            Object bindingComponent, View root, MaterialButton button, LinearLayout container,
            RecyclerView recyclerView) {
        super(bindingComponent, root, button, container, recyclerView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending; the read takes the same lock the writers use.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
