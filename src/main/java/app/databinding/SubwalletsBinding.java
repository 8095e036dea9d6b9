/*
 * Binding for a subwallets screen with a create button, a list, and labels for active and pending
 * entries. The constructor maps the layout's views, passes four of them to ListFabBinding, and
 * then calls invalidateAll(). The rebind pass only clears the pending flag, so the binding sets no
 * view content itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import qa.ooredoo.omm.R;

public final class SubwalletsBinding extends ListFabBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set; the constructor's invalidateAll() call replaces the value with 1.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tv_valtetec, 1);
        sViewsWithIds.put(R.id.fab_create_valtetec, 2);
        sViewsWithIds.put(R.id.tv_create_valtetec, 3);
        sViewsWithIds.put(R.id.tv_active_subwallets, 4);
        sViewsWithIds.put(R.id.rv_subwallets, 5);
        sViewsWithIds.put(R.id.tv_pending_subwallets, 6);
    }

    public SubwalletsBinding(View root) {
        // 7 is one more than 6, the highest mapped index. Slot 0 holds the root ConstraintLayout.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 7, null, sViewsWithIds));
    }

    // bindings holds the views mapped from the layout, indexed as in sViewsWithIds
    private SubwalletsBinding(View root, Object[] bindings) {
        // Slots 2, 5, 3 and 6 are the create button, the list, the create label and the pending
        // label. Slots 1 and 4 are not passed on.
        super(null, root, (FloatingActionButton) bindings[2], (RecyclerView) bindings[5], (TextView) bindings[3], (TextView) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 1 replaces the initial -1, and the rebind pass clears it again.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int field, int id) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Returns true for every variable id without reading the value.
        return handled;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
