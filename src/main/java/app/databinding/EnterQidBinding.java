/*
 * Binds the QID entry form, which has no bound variables. The constructor maps 13 view slots,
 * passes seven of them to FormFabBinding and clears the root tag. Its invalidateAll call sets the
 * dirty flag to 0x1 and requests a rebind, and executeBindings then only clears the flag, since it
 * writes to no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.util.QidEditText;

public final class EnterQidBinding extends FormFabBinding {

  public static final SparseIntArray viewIdMap;

  // Field
  public long dirtyFlags = -1;

  static {
    // Slot 0 is the root layout; these ids fill slots 1 to 12, though only some of them are passed
    // on below.
    viewIdMap = new SparseIntArray();viewIdMap.put(R.id.group_edit_msisdn,1);viewIdMap.put(R.id.tv_enter_qid_title,2);viewIdMap.put(R.id.tv_enter_qid_desc,3);viewIdMap.put(R.id.tv_terms_and_conditions,4);viewIdMap.put(R.id.til_enter_qid,5);viewIdMap.put(R.id.et_enter_qid,6);viewIdMap.put(R.id.tv_document_id_error,7);viewIdMap.put(R.id.iv_edit_msisdn,8);viewIdMap.put(R.id.tv_edit_msisdn,9);viewIdMap.put(R.id.tv_edit_lbl,10);viewIdMap.put(R.id.btn_next,11);viewIdMap.put(R.id.btn_progress,12);}

  public EnterQidBinding(View view) {
    this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 13, null, viewIdMap));
  }

  private EnterQidBinding(View view, Object[] bindings) {
    // Passes the button from slot 11, the QID field from 6, the edit group from 1, the error text
    // from 7, then the texts in slots 10, 9 and 4.
    super(null, view, 
		((FloatingActionButton) bindings[11]),
		((QidEditText) bindings[6]),
		((Group) bindings[1]),
		((TextView) bindings[7]),
		((TextView) bindings[10]),
		((TextView) bindings[9]),
		((TextView) bindings[4]));
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Tags the root with this binding before the first rebind is requested.
    setRootTag(view);
    invalidateAll();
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
    boolean variableSet = true;
      variableSet = true;
    
    return variableSet;
  }

}
