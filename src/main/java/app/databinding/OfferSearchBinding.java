/*
 * Binds a search-results layout to an UrbanPointViewModel so that the history button is hidden
 * while the view model's demo LiveData holds true. The public constructor maps the inflated views
 * into an eight-slot array, hands the typed views to the superclass and schedules a first bind. A
 * change reaches the binding in one of three ways, each setting a bit in mDirtyFlags: a new demo
 * value (0x1), a new view model (0x2) or invalidateAll (0x4). executeBindings later consumes those
 * bits and updates the button.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel;

public final class OfferSearchBinding extends UrbanPointBinding4 {
  /**
   * Maps layout ids to slots in the array built by mapBindings. Slots 0 and 1 are absent, so those
   * two views are found through their layout tags instead.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll replaces the value with 0x4.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.group_search_offer_not_found, 2);
    sViewsWithIds.put(R.id.group_no_offer_found, 3);
    sViewsWithIds.put(R.id.rv_purchased_offers, 4);
    sViewsWithIds.put(R.id.txt_no_result_found, 5);
    sViewsWithIds.put(R.id.txt_no_offer_found, 6);
    sViewsWithIds.put(R.id.txt_search_offer_not_found, 7);
  }

  public OfferSearchBinding(View root) {
    this(root, ViewDataBinding.mapBindings(root, 8, null, sViewsWithIds));
  }
  private OfferSearchBinding(View root, Object[] bindings) {
    // Slot 1 is the history button and slots 2 to 4 are the two groups and the list; slot 0 is the
    // root ConstraintLayout, whose tag is cleared below.
    super(null, root, (MaterialButton) bindings[1], (Group) bindings[3], (Group) bindings[2], (RecyclerView) bindings[4]);
    // Clears the tags that the layout used so mapBindings could find these views.
    this.btnHistory.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so any bit set while this pass runs
    // survives and triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    UrbanPointViewModel viewModel = mViewModel;
    int btnHistoryVisibility = 0;

    if ((dirtyFlags & 0x7L) != 0) {
      LiveData viewModelDemo = null;
      if (viewModel != null) {
        viewModelDemo = viewModel.demo;
      }
      // Observing slot 0 sends later demo changes to onFieldChange; a null LiveData drops the
      // observer left from an earlier view model.
      updateLiveDataRegistration(0, viewModelDemo);
      // safeUnbox turns null into false, so true gives GONE, while false, null or a missing view
      // model leaves the default 0, which is View.VISIBLE.
      boolean demo1 = ViewDataBinding.safeUnbox(viewModelDemo != null ? (Boolean) viewModelDemo.getValue() : null);
      if ((dirtyFlags & 0x7L) != 0) {
        if (demo1) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
      }
      if (demo1) {
        btnHistoryVisibility = View.GONE;
      }
    }

    // Any of the three bits, for example only 0x2 after setViewModel, reapplies the visibility.
    if ((dirtyFlags & 0x7L) != 0) {
      this.btnHistory.setVisibility(btnHistoryVisibility);
    }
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
  public final void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so the single full-rebind bit replaces earlier bits and
        // still matches the 0x7 mask.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelDemo((LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelDemo(LiveData ViewModelDemo, int fieldId) {
    // field id 0 stands for a change of the whole value
    if (fieldId == 0) {
      synchronized(this) {
        // Returning true makes ViewDataBinding schedule a rebind, and that rebind sees bit 0x1.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  @Override
  public final boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
    // 10 is the id of the viewModel variable
    if (10 == variableId) {
      setViewModel((UrbanPointViewModel) variable);
    }
    else {
      // Any other id is reported as not set, and the value is ignored.
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final void setViewModel(UrbanPointViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // Property observers of this binding hear about variable 10 before the rebind is requested.
    notifyPropertyChanged(10);
    super.requestRebind();
  }

}
