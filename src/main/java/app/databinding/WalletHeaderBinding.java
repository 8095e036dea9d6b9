/*
 * Binding for the eKYC wallet header, with a collapsing toolbar, a title and a description, and no
 * bound expressions. The public constructor maps eight slots from the root, passes five views to
 * CollapsingHeaderBinding2 and ends with invalidateAll, which sets bit 0x2 and requests a rebind.
 * executeBindings only clears the flag word, and setVariable accepts view model id 10 without
 * keeping the value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.ekyc.viewmodel.EkycFormViewModel;

public final class WalletHeaderBinding extends CollapsingHeaderBinding2 {

    /**
     * Maps seven view ids to slots 1 to 7; the constructor reads slot 0 as the CoordinatorLayout
     * root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.collapsingToolbar, 2);
        sViewsWithIds.put(R.id.collapsing_layout, 3);
        sViewsWithIds.put(R.id.tv_title_wallet, 4);
        sViewsWithIds.put(R.id.tv_description_wallet, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.nav_ekyc, 7);
    }

    public WalletHeaderBinding(View root) {
        // The slot count 8 is the highest index, 7, plus one.
        this(null, root, ViewDataBinding.mapBindings(root, 8, null, sViewsWithIds));
    }
    private WalletHeaderBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[3]
            , (CollapsingToolbarLayout) bindings[2]
            , (MaterialToolbar) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // invalidateAll() runs last, after all views are stored, so the rebind it requests applies only to a
        // fully built binding.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so clearing under the lock is the whole
            // bind, and hasPendingBindings then turns false.
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(Object localFieldObject, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            // the view model is accepted but not bound to any view
            EkycFormViewModel viewModel = (EkycFormViewModel) variable;
        }
        else {
            // Any id other than 10 is rejected with false.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Starts with every bit set, so YnVtEBmwdf reports work pending before invalidateAll() has run.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
