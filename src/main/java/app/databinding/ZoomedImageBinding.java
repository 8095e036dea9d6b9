/*
 * Binds the zoomed image view, an image passed to SingleImageBinding, without updating any view.
 * invalidateAll sets the dirty flag to 0x2 and requests a rebind, and executeBindings just clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import app.ekyc.model.BalanceCardData;
import qa.ooredoo.omm.R;

public final class ZoomedImageBinding extends SingleImageBinding {

  public static final SparseIntArray viewIdMap;

  // Field
  public long dirtyFlags = 0;

  static {
    // Slot indices 1 and 2 for iv_zoomed_view and cv_cross.
    viewIdMap = new SparseIntArray();viewIdMap.put(R.id.iv_zoomed_view,1);viewIdMap.put(R.id.cv_cross,2);}

  public ZoomedImageBinding(Object _bindingComponent, View view, ImageView imageView) {
    super(_bindingComponent, view, imageView);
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
        dirtyFlags = 0x2L;
    }
      requestRebind();
  }

  @Override
  public final boolean onFieldChange(Object value, int fieldId, int state) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Id 6 must carry a BalanceCardData, or the cast throws ClassCastException; the value is
      // neither stored nor marked dirty. Other ids return false.
      if (6 == variableId) {
          BalanceCardData file = (BalanceCardData) variable;
      }
        else {
          variableSet = false;
      }
    
    return variableSet;
  }

}
