/*
 * Shows or hides the search view of a top-up screen according to the view model's isLoading
 * LiveData. Three dirty bits drive it: 0x1 when that LiveData changes (onFieldChange for local
 * field 0), 0x2 when setViewModel stores a new view model, and 0x4 on invalidateAll.
 * executeBindings takes and clears the bits under the lock, registers the current LiveData as
 * field 0 so later changes come back through onFieldChange, and then sets the visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.appbar.MaterialToolbar;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.internationaltopup.viewmodel.InternationalTopUpViewModel;

public final class InternationalTopUpBinding4  extends SearchToolbarBinding2 {

    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    static {
        VIEW_INDEXES.put(R.id.appBarLayout, 2);
        VIEW_INDEXES.put(R.id.toolbar, 3);
        VIEW_INDEXES.put(R.id.nav_international_top_up, 4);
    }
    public long mDirtyFlags;
    public InternationalTopUpBinding4(Object bindingComponent, View view, SearchView searchView, MaterialToolbar toolbar) {
        super(bindingComponent, view, searchView, toolbar)
        ;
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(Object owner, int localFieldId, int bitMask) {
        boolean result = false;
        // Only field 0, the isLoading LiveData, is observed; a bitMask of 0 marks a value change
        // and sets bit 0x1.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.LiveData observableIsLoading = (androidx.lifecycle.LiveData) owner;
        if (bitMask == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                result = true;
            }
        }
        return result;
    }
    @Override
    public final boolean setVariable(int variableId, Object objectValue) {
        boolean result = false;
        // Variable id 10 is the view model; any other id is refused with false.
        if (  10 == variableId) {
            setViewModel((InternationalTopUpViewModel) objectValue);
            result = true;
        }
        return result;
    }
    @Override
    public final void setViewModel(
            InternationalTopUpViewModel viewModel) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new view model.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        InternationalTopUpViewModel viewModelVar = viewModel;
        long dataDirty = dirtyFlags & 0x7L;
        int searchViewVisibility = View.VISIBLE;
        if (dataDirty != 0) {
            Boolean valueObservableIsLoading = null;
            androidx.lifecycle.LiveData observableIsLoading;
            if (viewModelVar != null) {
                observableIsLoading = viewModelVar.isLoading();
            } else {
                observableIsLoading = null;
            }
            // Registering even a null LiveData replaces the earlier one, so a swapped or cleared
            // view model stops feeding old loading values.
            updateLiveDataRegistration(0, observableIsLoading);
            // safeUnbox turns a missing view model, a null LiveData or a null value into false.
            boolean booleanDataBindingIntegerViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(observableIsLoading != null ? (Boolean) observableIsLoading.getValue() : valueObservableIsLoading);
            if (dataDirty != 0) {
                dirtyFlags |= booleanDataBindingIntegerViewGONEViewVISIBLE ? 16L : 8L;
            }
            // Worked cases: isLoading true keeps the search view VISIBLE; false or null makes it
            // GONE.
            if (!booleanDataBindingIntegerViewGONEViewVISIBLE) {
                searchViewVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.searchView.setVisibility(searchViewVisibility);
        }
    }
}
