/*
 * Binds a bottom sheet layout that has no bound variables, so its binding lifecycle only tracks
 * whether a rebind was requested. invalidateAll sets the single dirty bit and asks for a rebind,
 * executeBindings clears it without touching any view, and hasPendingBindings is true only in
 * between.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import qa.ooredoo.omm.R;

public final class BottomSheetAdditionalInfoBinding extends ConstraintBinding {

  /**
   * Maps each listed view id to its slot index, 1 to 4, in the bindings array.
   */
  public static final SparseIntArray viewIdMap;

  // Field
  public long dirtyFlags = 0;

  static {
    viewIdMap = new SparseIntArray();viewIdMap.put(R.id.tv_bottomsheet_additional_info_header,1);viewIdMap.put(R.id.tv_bottomsheet_additional_info_desc,2);viewIdMap.put(R.id.btn_bottomsheet_additional_info_okay,3);viewIdMap.put(R.id.btn_bottomsheet_additional_info_skip,4);}

  public BottomSheetAdditionalInfoBinding(Object _bindingComponent, View view, ConstraintLayout rootLayout) {
    super(_bindingComponent, view, rootLayout);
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
        dirtyFlags = 0x1L;
    }
      requestRebind();
  }

  @Override
  public final boolean onFieldChange(Object value, int fieldId, int state) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // Accepts every variable id and reports it as set, though nothing is stored.
    boolean variableSet = true;
      variableSet = true;
    
    return variableSet;
  }

}
