/*
 * Binds a layout made of a root ConstraintLayout and one RecyclerView, with no variables or
 * expressions. The public constructor maps the views under the root into a two-slot array and
 * hands slot 1 to the base class as the list. Its binding methods only set, test and clear one
 * pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.R;

public final class ChildListBindingImpl extends RecyclerBinding2  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 holds the root itself, so the list's id is mapped to slot 1.
        sViewsWithIds.put(R.id.rv_childlist, 1);
    }

    public ChildListBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 2, null, sViewsWithIds));
    }
    private ChildListBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (RecyclerView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's own tag is cleared just before; setRootTag then marks the root view as
        // belonging to this binding.
        setRootTag(root);
        // The field initializer has already set all flag bits by now; invalidateAll narrows them
        // to 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // pending rebind flags
    public long mDirtyFlags = 0xffffffffffffffffL;
}
