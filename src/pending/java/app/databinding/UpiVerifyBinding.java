/*
 * Binds the UPI verify screen. The public constructor maps 22 slots, with the CoordinatorLayout
 * root in slot 0 and the views from the id map in slots 1 to 21. The private constructor casts ten
 * of those slots and hands them to AddBeneficiaryUpiBinding. No variables or observables are
 * bound, so afterwards the class only tracks a dirty flag, which starts fully set and is narrowed
 * by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import qa.ooredoo.omm.R;

public final class UpiVerifyBinding extends AddBeneficiaryUpiBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 1);
    sViewsWithIds.put(R.id.collapsingToolbar, 2);
    sViewsWithIds.put(R.id.collapsing_layout, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.tv_description, 5);
    sViewsWithIds.put(R.id.toolbar, 6);
    sViewsWithIds.put(R.id.cns_upi_detail, 7);
    sViewsWithIds.put(R.id.ll_upi_heading, 8);
    sViewsWithIds.put(R.id.img_upi_heading, 9);
    sViewsWithIds.put(R.id.txt_upi_heading, 10);
    sViewsWithIds.put(R.id.divider_one, 11);
    sViewsWithIds.put(R.id.text_layout_upi_id, 12);
    sViewsWithIds.put(R.id.et_text_layout_upi_id, 13);
    sViewsWithIds.put(R.id.cns_verify, 14);
    sViewsWithIds.put(R.id.tv_document_id_error, 15);
    sViewsWithIds.put(R.id.btn_verify, 16);
    sViewsWithIds.put(R.id.divider_two, 17);
    sViewsWithIds.put(R.id.text_layout_registered_name, 18);
    sViewsWithIds.put(R.id.et_text_layout_registered_name, 19);
    sViewsWithIds.put(R.id.btn_submit, 20);
    sViewsWithIds.put(R.id.btn_progress, 21);
  }

  /**
   * -1 sets every bit, so the binding reports pending work from the moment it is created.
   */
  public long mDirtyFlags = -1L;

  public UpiVerifyBinding(View _root) {
    // 22 is the array size, one more than the highest slot index, 21.
    this(null, _root, mapBindings(_root, 22, null, sViewsWithIds));
  }
  private UpiVerifyBinding(Object _bindingComponent, View _root, Object[] bindings) {
    // The slots are passed in this order: 20 (btn_submit), 16 (btn_verify), 14, 17, 19, 13, 18,
    // 12, 6 and 15. Each cast must match the view type in the layout, or construction throws
    // ClassCastException.
    super(_bindingComponent, _root, ((android.widget.ImageButton) bindings[20]) 
        , ((com.google.android.material.button.MaterialButton) bindings[16]) 
        , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[14]) 
        , ((android.view.View) bindings[17]) 
        , ((com.google.android.material.textfield.TextInputEditText) bindings[19]) 
        , ((com.google.android.material.textfield.TextInputEditText) bindings[13]) 
        , ((com.google.android.material.textfield.TextInputLayout) bindings[18]) 
        , ((com.google.android.material.textfield.TextInputLayout) bindings[12]) 
        , ((androidx.appcompat.widget.Toolbar) bindings[6]) 
        , ((android.widget.TextView) bindings[15]) 
        );
    ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
    // Clearing the root's tag first, then calling setRootTag, ties the root view to this binding.
    setRootTag(_root);
    // Narrows the flag to 0x1 and schedules the first pass, which only clears it.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
          mDirtyFlags = 0x1L;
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
    // Any variable id returns true without anything being stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
