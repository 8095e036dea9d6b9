/*
 * Binds an enroll-biometric view model's state to the collapsing toolbar's title. setViewModel(),
 * also reached through setVariable() with id 10, ORs in 0x2, invalidateAll() sets 0x4, and a
 * change in the observed LiveData reaches mainState() through onFieldChange() and ORs in 0x1.
 * executeBindings() takes and clears those bits, registers the LiveData read from the view model's
 * primary state as observed field 0, and writes that LiveData's current value as the title on any
 * bit. The registration is redone on every pass, so a new view model or a new LiveData there
 * replaces the one observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.more.enrollbiometric.EnrollBiometricViewModel;

/**
 * Views: appBarLayout, collapsingToolbar, toolbar, collapsing_layout, fv_container
 */
public final class CollapsingToolbarBinding9 extends ToolbarBinding9 {

    /**
     * Slots 2 to 6 are found by view id; slots 0 and 1, the coordinator and the title, are not in
     * this map.
     */
    public static final SparseIntArray viewIdMap_5 = new SparseIntArray();
    static {
        viewIdMap_5.put(R.id.appBarLayout, 2);
        viewIdMap_5.put(R.id.collapsingToolbar, 3);
        viewIdMap_5.put(R.id.toolbar, 4);
        viewIdMap_5.put(R.id.collapsing_layout, 5);
        viewIdMap_5.put(R.id.fv_container, 6);
    }

    /**
     * Bits: 0x1 from mainState, 0x2 from setViewModel, 0x4 from invalidateAll(). The initial -1 is replaced by
     * 0x4 when the constructor calls invalidateAll().
     */
    public long     _dirtyFlags_5 = -1L;

    public CollapsingToolbarBinding9(View root) {
        // Seven slots, indices 0 to 6.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 7,  null, viewIdMap_5));
    }

    private CollapsingToolbarBinding9(
            View root,
            Object[] objs) {
        // Slot 1 becomes tvToolbarTitle and slot 4 the toolbar.
        super(root,
              (TextView)   (objs[1]),
              (Toolbar)    (objs[4]),
              null
        );

        // These casts check each view's type, so a layout with another widget at one of these ids
        // fails here with ClassCastException.
        AppBarLayout          appBarLayout_1          = (AppBarLayout)         (objs[2]);
        LinearLayout          collapsingLayout_2      = (LinearLayout)         (objs[5]);
        CollapsingToolbarLayout collapsingToolbar_3   = (CollapsingToolbarLayout) (objs[3]);
        FragmentContainerView fvContainer_4           = (FragmentContainerView) (objs[6]);
        CoordinatorLayout     coordinator_            = (CoordinatorLayout)    (objs[0]);

        coordinator_.setTag(null);
        tvToolbarTitle.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) { _dirtyFlags_5 = 0x4; }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) { if (_dirtyFlags_5 != 0) return true; }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean ok = true;
        // Id 10 takes the same path as a direct setViewModel() call; other ids return false.
        if (10 == variableId) {
            setViewModel((EnrollBiometricViewModel) variable);
        } else {
            ok = false;
        }
        return ok;
    }

    @Override
    public final void setViewModel(EnrollBiometricViewModel variable) {
        this.mViewModel = variable;
        synchronized (this) { _dirtyFlags_5 |= 0x2; }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object localFieldObject, int localFieldId, int bindingIndex) {
        switch (localFieldId) {
            // Only local field 0, the LiveData registered in executeBindings(), is handled; other
            // ids return false and cause no rebind.
            case 0: return mainState((androidx.lifecycle.LiveData) localFieldObject, bindingIndex);
            default: return false;
        }
    }

    private boolean mainState(androidx.lifecycle.LiveData liveData, int bindingIndex) {
        // Returning true tells the base class to schedule a rebind; other binding indices return
        // false and leave the flags alone.
        if (bindingIndex != 0) return false;
        synchronized (this) { _dirtyFlags_5 |= 0x1; }
        return true;
    }

    @Override
    public final void executeBindings() {
        long             syncFlags  = 0;
        String           title      = null;

        synchronized (this) {
            syncFlags      = _dirtyFlags_5;
            _dirtyFlags_5  = 0;
        }
        EnrollBiometricViewModel viewModel = this.mViewModel;

        if ((syncFlags & 0x7L) != 0) {
            // A null view model gives a null LiveData; registering null at field 0 drops any
            // earlier observer, and the title then stays null.
            androidx.lifecycle.LiveData liveData = viewModel != null ? (androidx.lifecycle.LiveData) viewModel.getPrimaryState().getValue() : null;
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) title = (String) liveData.getValue();
        }

        if ((syncFlags & 0x7L) != 0) {
            // Runs on any of the three bits, so a null value clears the title.
            TextViewBindingAdapter.setText(tvToolbarTitle, title);
        }
    }
}
