/*
 * Binding for the wallet container layout: a root CoordinatorLayout with an app bar, a toolbar, a
 * title text and a wallet container. The public constructor maps these into a five-slot array and
 * hands the title and toolbar to the base class. No variables or expressions are bound, so its
 * methods only manage one pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import qa.ooredoo.omm.R;

public final class WalletContainerBindingImpl extends TitleToolbarBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        // The title's id comes from another package's R class rather than the app's own.
        sViewsWithIds.put(io.talbevo.sdk.R.id.action_bar_title, 3);
        sViewsWithIds.put(R.id.container_wallet, 4);
    }

    public WalletContainerBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 5, null, sViewsWithIds));
    }
    private WalletContainerBindingImpl(View root, Object[] bindings) {
        // Slot 3 (the title) and slot 2 (the toolbar) are passed in that order, and slot 0 is the
        // root CoordinatorLayout.
        super(root
            , (TextView) bindings[3]
            , (Toolbar) bindings[2]
            , null
            );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first pass.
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
        // Every variable id is reported as set, with nothing stored.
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
