/*
 * Concrete binding for the voucher subscription screen's frame: a coordinator root, app bar,
 * toolbar, title and content container, with no bound expressions. The view constructor maps five
 * slots, passes only the toolbar to the base binding, clears the root's tag, registers itself and
 * marks one pending bit that executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import qa.ooredoo.omm.R;

public final class VoucherSubscriptionBinding2 extends ToolbarBinding6 {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts with every bit set, so YnVtEBmwdf reports true until invalidateAll() in the constructor replaces
     * the value with 0x1.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.appBarLayout, 1);
        viewIds.put(R.id.toolbar, 2);
        // This one id comes from the io.talbevo.sdk R class, not the app's.
        viewIds.put(io.talbevo.sdk.R.id.action_bar_title, 3);
        viewIds.put(R.id.container_voucher_subscription, 4);
    }

    public VoucherSubscriptionBinding2(View view) {
        // Slot 0 is the tagged root; slots 1 to 4 come from viewIds, and of those only slot 2, the
        // toolbar, is kept.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 5, null, viewIds));
    }

    private VoucherSubscriptionBinding2(View view, Object[] bindings) {
        super(null, view, (Toolbar) bindings[2]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Claims every variable id without storing it.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
