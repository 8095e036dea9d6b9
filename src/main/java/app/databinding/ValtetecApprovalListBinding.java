/*
 * Holds a header and a RecyclerView for a sub-wallet approval list with no bound variables; the
 * dirty flag only tracks whether a binding pass is due, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.R;

public final class ValtetecApprovalListBinding extends RecyclerLayoutBinding2 {

    /**
     * Maps the header, its label, the list icon and the approval list's ids to binding indices 1
     * to 4.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Only bit 0x1, from invalidateAll, is ever set; read and written under synchronized(this).
     */
    public long mDirtyFlags;

    static {
        sViewIds.put(R.id.ll_header, 1);
        sViewIds.put(R.id.tv_header_label, 2);
        sViewIds.put(R.id.ic_list, 3);
        sViewIds.put(R.id.rv_subwallets_approval_list, 4);
    }

    public ValtetecApprovalListBinding(Object _bindingComponent, View root, RecyclerView recyclerView,
            ConstraintLayout constraintLayout) {
        super(_bindingComponent, root, recyclerView, constraintLayout);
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
            // hasPendingBindings stays true from here until the next executeBindings clears the
            // flag.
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
