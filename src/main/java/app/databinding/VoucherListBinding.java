/*
 * Binds a layout with a toolbar, a floating create button, two lists and their headings, none
 * driven by binding expressions. viewIdMap assigns nine view ids to indexes 1 to 9. The
 * constructor passes seven of those views to the superclass; the views at indexes 2 and 5 are
 * found but not passed on. Like the other expression-free bindings, its only ongoing work is
 * setting and clearing dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import qa.ooredoo.omm.R;

/**
 * Binding with no variables and no observed fields. Its only state is dirtyFlags, and invalidateAll() sets bit
 * 1.
 */
public final class VoucherListBinding extends FabRecyclerBinding {

    /**
     * View ids of the layout mapped to their binding indexes.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.tvCashOut, 2);
        viewIdMap.put(R.id.fab_create_voucher, 3);
        viewIdMap.put(R.id.tv_create_voucher, 4);
        viewIdMap.put(R.id.nsv_voucher_list, 5);
        viewIdMap.put(R.id.tv_active_vouchers, 6);
        viewIdMap.put(R.id.rv_active_vouchers, 7);
        viewIdMap.put(R.id.tv_previous_vouchers, 8);
        viewIdMap.put(R.id.rv_previous_vouchers, 9);
    }

    public long dirtyFlags;

    public VoucherListBinding(View root) {
        // The array has ten slots. Index 0 is the root ConstraintLayout, whose tag is cleared in
        // the constructor.
        this(root, ViewDataBinding.mapBindings(root, 10, null, viewIdMap));
    }

    private VoucherListBinding(View root, Object[] bindings) {
        // The superclass receives, in argument order: index 3 as the button, 7 and 9 as the two
        // lists, 1 as the toolbar, then 6, 4 and 8 as text views. Any change to viewIdMap must
        // keep these index pairs in step.
        super(null, root, (FloatingActionButton) bindings[3], (RecyclerView) bindings[7], (RecyclerView) bindings[9],
                (Toolbar) bindings[1], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[8]);
        // -1 is overwritten with 1 by invalidateAll below, so a binding is pending when the
        // constructor returns.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        switch (localFieldId) {
            default:
                return false;

        }
    }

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
}
