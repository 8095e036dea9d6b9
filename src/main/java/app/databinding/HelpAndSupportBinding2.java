/*
 * Binds a screen's title text to a string held in its view model. The view model's launchState
 * yields a LiveData, which executeBindings registers as local field 0; when it emits,
 * onFieldChange sets bit 0x1 and the next bind copies its current value into the title. Bit 0x2
 * marks a new view model and 0x4 a full invalidation, and any of the three leads to the same
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.more.helpandsupport.HelpAndSupportViewModel;

public final class HelpAndSupportBinding2 extends HelpAndSupportBinding {
    /**
     * Lists ids of views that take part in no expression, each with its slot index.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.collapsingToolbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.collapsing_layout, 5);
        sViewsWithIds.put(R.id.fr_container_view, 6);
    }

    public HelpAndSupportBinding2(View root, TextView titleText, Toolbar toolbar, Object bindingComponent) {
        // Unlike the item bindings, this constructor does not call invalidateAll, so nothing is
        // pending until a view model is set or invalidateAll is called.
        super(root, titleText, toolbar, bindingComponent);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Variable id 10 is the view model; other ids return false.
        if (10 == variableId) {
            setViewModel((HelpAndSupportViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(HelpAndSupportViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // ORed so a queued full invalidation (0x4) or LiveData change (0x1) survives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        boolean changed = false;
        // Only local field 0, the launch-state LiveData, is watched.
        if (localFieldId != 0) {
            return false;
        }
        // The cast still throws if the object is not a LiveData.
        androidx.lifecycle.LiveData launchState = (androidx.lifecycle.LiveData) object;
        // Field id 0 stands for a change of the whole value; returning true tells the caller a
        // rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        HelpAndSupportViewModel viewModel = this.viewModel;
        // Each of the three bits leads to rereading the LiveData and registering it again.
        long bindFlags = dirtyFlags & 0x7L;
        String viewModelLaunchStateGetValue = null;

        if (bindFlags != 0L) {
            androidx.lifecycle.LiveData viewModelLaunchState;
            if (viewModel != null) {
                viewModelLaunchState = (androidx.lifecycle.LiveData) viewModel.launchState.getValue();
            } else {
                viewModelLaunchState = null;
            }
            // Registering on every bind, even with null, replaces the previous observation, so a
            // replaced view model's LiveData stops driving this title.
            updateLiveDataRegistration(0, viewModelLaunchState);
            if (viewModelLaunchState != null) {
                viewModelLaunchStateGetValue = (String) viewModelLaunchState.getValue();
            }
        }
        if (bindFlags != 0L) {
            // A null view model or LiveData value sets the title to null text.
            TextViewBindingAdapter.setText(this.titleText, viewModelLaunchStateGetValue);
        }
    }
}
