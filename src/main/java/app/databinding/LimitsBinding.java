/*
 * Inflation-time binding for a limits screen holding one RecyclerView; it binds no variables, so
 * each binding pass only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.R;

public final class LimitsBinding extends RecyclerBinding {

    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.rv_limits_parent, 1);
    }

    /**
     * Starts at -1 so the binding reports pending work until invalidateAll in the constructor sets
     * it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public LimitsBinding(View root) {
        // mapBindings fills a 2-slot array: slot 0 is the tagged root ConstraintLayout, slot 1 the
        // RecyclerView found by its id through sViewIds.
        this(root, ViewDataBinding.mapBindings(root, 2, null, sViewIds));
    }

    // Receives the views of the layout, mapped once
    private LimitsBinding(View root, Object[] bindings) {
        super(null, root, (RecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // After the root's layout tag is cleared, setRootTag stores this binding on the root view,
        // and invalidateAll schedules the first, empty, binding pass.
        setRootTag(root);
        invalidateAll();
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
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
