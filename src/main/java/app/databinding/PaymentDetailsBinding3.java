/*
 * Binds a payment-details layout (PRN input and submit button) that has no expressions. Its views
 * arrive through the public constructor and pass straight to InputFieldBinding4. VIEW_IDS maps the
 * layout ids to indexes 1 to 12, but this class never calls mapBindings itself. invalidateAll sets
 * bit 0x1 and requests a rebind, while executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.R;

public final class PaymentDetailsBinding3 extends InputFieldBinding4 {

  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.cl_int_payment_details, 1);
    VIEW_IDS.put(R.id.tv_payment_details_title, 2);
    VIEW_IDS.put(R.id.divider_title, 3);
    VIEW_IDS.put(R.id.account_details_header, 4);
    VIEW_IDS.put(R.id.divider_account_details_header, 5);
    VIEW_IDS.put(R.id.text_layout_prnNum, 6);
    VIEW_IDS.put(R.id.et_text_layout_prnNum, 7);
    VIEW_IDS.put(R.id.view4, 8);
    VIEW_IDS.put(R.id.tv_prnNum_desc, 9);
    VIEW_IDS.put(R.id.cl_btn_next, 10);
    VIEW_IDS.put(R.id.btn_submit, 11);
    VIEW_IDS.put(R.id.btn_progress, 12);
  }

  /**
   * Starts at 0, and the constructor does not invalidate, so hasPendingBindings stays false until
   * invalidateAll is called.
   */
  public long dirtyFlags;

  public PaymentDetailsBinding3(Object _bindingComponent, View _root, ImageButton btnBack,
      TextInputEditText edtTxtPhoneNumber, TextInputLayout etTxtPhoneNumber,
      TextView tvPhoneOrAccountLabel, Button btnSubmit) {
    super(_bindingComponent, _root, btnBack, edtTxtPhoneNumber, etTxtPhoneNumber, tvPhoneOrAccountLabel, btnSubmit);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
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
      // Returns true for every id and stores nothing.
      return true;
  }

  @Override
  public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
    // Never reports a change, so no observed field can set dirtyFlags.
    return false;
  }

  // The layout has no bound expressions, so only the flags are cleared
  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
