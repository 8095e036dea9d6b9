/*
 * Binds the forgot-MPIN screen's collapsing-toolbar layout. The constructor maps the layout's
 * views into an eight-slot array, passes the collapsing LinearLayout and the
 * CollapsingToolbarLayout to the parent binding, and schedules a first bind. executeBindings
 * writes no view and only clears the flags, so a pass just ends the pending state. setVariable
 * accepts only id 10, which it casts to ForgotMpinDoneViewModel and does not keep.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import qa.ooredoo.omm.ui.forgotmpin.ForgotMpinDoneViewModel;

public final class ForgotMpinBinding extends CollapsingToolbarBinding  {

    /**
     * Maps each layout view id to its slot in the bindings array. Slot 0 is left for the root
     * CoordinatorLayout, which the constructor reads without an id entry.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(qa.ooredoo.omm.R.id.appBarLayout, 1);
        viewIdToIndex.put(qa.ooredoo.omm.R.id.collapsingToolbar, 2);
        viewIdToIndex.put(qa.ooredoo.omm.R.id.toolbar, 3);
        viewIdToIndex.put(qa.ooredoo.omm.R.id.collapsing_layout, 4);
        viewIdToIndex.put(qa.ooredoo.omm.R.id.tv_title, 5);
        viewIdToIndex.put(qa.ooredoo.omm.R.id.tv_description, 6);
        viewIdToIndex.put(qa.ooredoo.omm.R.id.forgotMpinContainer, 7);
    }

    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 2, so a bind is pending
     * from construction until the first executeBindings.
     */
    public long dirtyFlags = -1;

    public ForgotMpinBinding(View root) {
        // Eight slots: the root at 0 plus the seven ids of viewIdToIndex at 1 to 7.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 8, null, viewIdToIndex));
    }
    private ForgotMpinBinding(View root,  Object[] bindings) {
        // Slot 4 is the collapsing LinearLayout and slot 2 the CollapsingToolbarLayout; swapping
        // them would fail the casts.
        super((Object) null, root, (android.widget.LinearLayout) bindings[4], (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            );
        final com.google.android.material.appbar.AppBarLayout appBarLayout = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        final android.widget.LinearLayout collapsingLayout = (android.widget.LinearLayout) bindings[4];
        final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2];
        final androidx.fragment.app.FragmentContainerView forgotMpinContainer = (androidx.fragment.app.FragmentContainerView) bindings[7];
        final androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) bindings[3];
        final android.widget.TextView descriptionText = (android.widget.TextView) bindings[6];
        final android.widget.TextView titleText = (android.widget.TextView) bindings[5];
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object,
        int fieldId, int bodyInt ) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            // the layout binds nothing from the view model; only its type is checked
            ForgotMpinDoneViewModel viewModel = (ForgotMpinDoneViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


}
