/*
 * Binds the Urban Point layout so that the search view's visibility follows the view model's
 * resendEnabled LiveData. setViewModel and LiveData changes set dirty bits and ask for a rebind.
 * executeBindings takes and clears those bits, re-registers the LiveData observer, and shows the
 * search view only when the value is true.
 */
package app.databinding;

import android.view.View;

import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel;

public final class UrbanPointBinding3 extends UrbanPointSearchBinding {
  /**
   * Slot 1, the search view, has no entry here, yet the constructor reads it from bindings[1];
   * slot 0 is the root.
   */
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(qa.ooredoo.omm.R.id.appBarLayout, 2);
    sViewsWithIds.put(qa.ooredoo.omm.R.id.toolbar, 3);
    sViewsWithIds.put(qa.ooredoo.omm.R.id.nav_urban_point, 4);
  }

  public UrbanPointBinding3(View root) {
      this(null, root, androidx.databinding.ViewDataBinding.mapBindings(root, 5, null, sViewsWithIds));
  }
  private UrbanPointBinding3(Object bindingComponent, View root, Object[] bindings) {
      // Slots 2, 1 and 3 go to the superclass; slot 4 is resolved but not kept.
      super(bindingComponent, root
          , (com.google.android.material.appbar.AppBarLayout) bindings[2]
          , (androidx.appcompat.widget.SearchView) bindings[1]
          , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
          );
    ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
    this.searchView.setTag(null);
    setRootTag(root);
    // invalidateAll() sets 0x4, which lies inside the 0x7 mask. The first pass of sqZsKVyrBb therefore sets
    // the search view even before a view model arrives.
    invalidateAll();
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    boolean variableSet = true;
    // 10 is the view model's variable id, the same one setViewModel passes to
    // notifyPropertyChanged; any other id returns false.
    if (10 == variableId) {
        setViewModel((UrbanPointViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(UrbanPointViewModel ViewModel) {
    // The field is written before the dirty bit is set, so a pass triggered by that bit reads the
    // new model.
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |=  0x2L;
    }
    notifyPropertyChanged(10);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
    // Local field 0 is the LiveData that executeBindings registers under that index through
    // updateLiveDataRegistration.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelResendEnabled((androidx.lifecycle.LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelResendEnabled(androidx.lifecycle.LiveData ViewModelResendEnabled, int fieldId) {
    // field id 0 stands for a change of the whole observed value
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      // Returning true tells the base class that the change needs a rebind.
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
      long dirtyFlags = 0;
    synchronized(this) {
        // Copying and clearing the bits under the lock means a change that arrives mid-pass sets
        // fresh bits and gets its own pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }

    UrbanPointViewModel viewModel = this.viewModel;
    boolean viewModelResendEnabledValue = false;

    if ((dirtyFlags & 0x7L) != 0) {
        androidx.lifecycle.LiveData viewModelResendEnabled = null;

        if (viewModel != null) {
            // read viewModel.resendEnabled
            viewModelResendEnabled = viewModel.getResendEnabled();
        }
        // Registering null when there is no view model drops the observer on the LiveData watched
        // before.
        updateLiveDataRegistration(0, viewModelResendEnabled);

        // unboxed value of viewModel.resendEnabled, false when missing
        viewModelResendEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelResendEnabled != null ? (Boolean) viewModelResendEnabled.getValue() : null);

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModelResendEnabledValue) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
    }

    if ((dirtyFlags & 0x7L) != 0) {
        // Example: with no view model, or with a LiveData holding null, safeUnbox yields false and
        // the search view becomes GONE.
        this.searchView.setVisibility(((viewModelResendEnabledValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.resendEnabled
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): invalidate all
      flag 3 (0x8L): viewModel.resendEnabled false, search view gone
      flag 4 (0x10L): viewModel.resendEnabled true, search view visible
    flag mapping end*/
}
