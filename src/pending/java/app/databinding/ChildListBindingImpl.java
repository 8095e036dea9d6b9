package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.b_2;
import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.R;

public final class ChildListBindingImpl extends RecyclerBinding2  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_childlist, 1);
    }

    public ChildListBindingImpl(View root) {
        // Two slots: the ConstraintLayout root at 0 and rv_childlist at 1, matching sViewsWithIds.
        this(root, b_2.d(root, 2, null, sViewsWithIds));
    }
    private ChildListBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (RecyclerView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        k(root);
        // Replaces the all-ones initial mDirtyFlags with 0x1, so only that bit is pending after
        // construction.
        b();
    }

    @Override
    public final void b() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        g();
    }

    @Override
    public final boolean YnVtEBmwdf() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean l(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean e(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final void sqZsKVyrBb() {
        // Only clears the flags; the list view is never written here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // pending rebind flags
    public long mDirtyFlags = 0xffffffffffffffffL;
}
