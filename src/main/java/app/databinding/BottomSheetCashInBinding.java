/*
 * Binds the cash-in bottom sheet layout, handing its root, two text views and a button to
 * TitleButtonBinding, and holds no bound variables. The dirty flag starts at zero; invalidateAll
 * sets bit 0x1 and requests a rebind, executeBindings only clears the flag, and hasPendingBindings
 * is true while the flag is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import qa.ooredoo.omm.R;

public final class BottomSheetCashInBinding extends TitleButtonBinding {

  public static final SparseIntArray viewIdMap;

  // Field
  public long dirtyFlags = 0;

  static {
    // Slot indices 1 to 4 for the header, description, proceed and decline views.
    viewIdMap = new SparseIntArray();viewIdMap.put(R.id.tv_bottomsheet_ir_cashin_header,1);viewIdMap.put(R.id.tv_bottomsheet_ir_cashin_desc,2);viewIdMap.put(R.id.btn_bottomsheet_ir_cashin_proceed,3);viewIdMap.put(R.id.btn_bottomsheet_ir_cashin_decline,4);}

  public BottomSheetCashInBinding(Object _bindingComponent, View view, ConstraintLayout rootLayout,
    TextView firstText, AppCompatButton button, TextView secondText) {
    super(_bindingComponent, view, rootLayout, firstText, button, secondText);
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
    // Returns true for any variable id without storing the value.
    boolean variableSet = true;
      variableSet = true;
    
    return variableSet;
  }

}
