/*
 * Binds a title text in a collapsing-toolbar screen to InviteFriendsViewModel.getTitle().
 * setViewModel and updates of that LiveData set dirty bits and request a rebind; executeBindings
 * swaps the bits out under the lock, registers the current title LiveData in observation slot 0
 * and writes its value into titleText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.databinding.adapters.TextViewBindingAdapter;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.more.invitefriends.InviteFriendsViewModel;

public final class InviteFriendsBinding2 extends InviteFriendsToolbarBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Bits: 1 title LiveData changed, 2 view model replaced, 4 full refresh. It starts at 0
     * because the constructor does not call invalidateAll, so no pass is pending until a caller
     * invalidates or sets the view model.
     */
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.appBarLayout, 2);
        viewIdMap.put(R.id.collapsingToolbar, 3);
        viewIdMap.put(R.id.toolbar, 4);
        viewIdMap.put(R.id.collapsing_layout, 5);
        viewIdMap.put(R.id.fv_container, 6);
    }

    public InviteFriendsBinding2(View root, TextView titleText, Toolbar toolbar, Object bindingComponent) {
        super(root, titleText, toolbar, bindingComponent);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((InviteFriendsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(InviteFriendsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        InviteFriendsViewModel viewModel = this.mViewModel;
        String titleValue = null;

        // Every bit re-reads the title: after setViewModel(null) the flags are 2, the slot is
        // unregistered and titleText is set to null.
        if ((7 & dirtyFlags) != 0) {
            androidx.lifecycle.LiveData titleData = null;
            if (viewModel != null) {
                titleData = (androidx.lifecycle.LiveData) viewModel.getTitle();
            }
            // Re-registering on each pass moves observation to the current view model's LiveData,
            // so a replaced model's title no longer reaches onFieldChange.
            updateLiveDataRegistration(0, titleData);

            if (titleData != null) {
                titleValue = (String) titleData.getValue();
            }
        }
        if ((7 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
    }

    @Override
    public final boolean onFieldChange(Object observable, int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((androidx.lifecycle.LiveData) observable, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData viewModelTitle, int fieldId) {
        // Only fieldId 0 is handled; it sets bit 1 so the next pass reads titleData.getValue()
        // again.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
