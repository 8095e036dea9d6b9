/*
 * Shows the desc text of a BottomSheetData in the emptyText view of a recycler-list layout.
 * setVariable with id 3 stores the data, sets bit 0x1, notifies listeners and requests a rebind,
 * while invalidateAll sets 0x2. executeBindings snapshots and clears the flags, then writes the
 * text when either bit is set. No observable fields are registered, so a later change inside the
 * same BottomSheetData reaches the view only after setVariable or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ekyc.model.BottomSheetData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.R;

public final class ViewBarListBinding extends RecyclerListBinding2 {

  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.view_bar, 2);
    VIEW_IDS.put(R.id.view_divider, 3);
    VIEW_IDS.put(R.id.rv_list, 4);
  }

  /**
   * Bit 0x1 means new data was set and 0x2 means a full invalidation; it is guarded by
   * synchronized(this).
   */
  public long dirtyFlags;

  public ViewBarListBinding(Object _bindingComponent, View _root, LinearLayout emptyListLayout,
      RecyclerView recyclerViewMain, TextView emptyListMessage) {
    super(_bindingComponent, _root, emptyListLayout, recyclerViewMain, emptyListMessage);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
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
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // Only id 3 is handled; other ids return false and change nothing.
      if (3 == variableId) {
        super.viewModel = (BottomSheetData) variable;
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock keeps bits set during this pass for the next rebind.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String viewModelMessage = null;
    BottomSheetData viewModel = super.viewModel;

    // With null data the message stays null, and emptyText is set to null below.
    if ((dirtyFlags & 0x3L) != 0) {
        if (viewModel != null) {
          // read viewModel.desc
          viewModelMessage = viewModel.getDesc();
        }
    }
    // Same 0x3 mask as the read, so the text is written exactly when it was just read; for example
    // invalidateAll's 0x2 & 0x3 = 0x2 passes.
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.emptyText, viewModelMessage);
    }
  }
}
