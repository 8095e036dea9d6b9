/*
 * Holds a mobile-number entry layout that has no variables. Every id given to setVariable() is
 * reported as accepted, no field change is handled, and a binding pass only clears the pending
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.R;

public final class MobileNumberBinding extends InputFieldBinding {
  /**
   * Ids for slots 1 to 9 of the layout. This constructor receives its views already resolved from
   * the caller.
   */
  public static final SparseIntArray viewIndexes = new SparseIntArray();

  /**
   * Starts at 0, so hasPendingBindings() is false until invalidateAll() is called.
   */
  public long dirtyFlags;

  static {
    viewIndexes.put(R.id.scrollView2, 1);
    viewIndexes.put(R.id.country_flag, 2);
    viewIndexes.put(R.id.country_spinner, 3);
    viewIndexes.put(R.id.edt_mobile_no_layout, 4);
    viewIndexes.put(R.id.edt_mobile_no, 5);
    viewIndexes.put(R.id.divder_view, 6);
    viewIndexes.put(R.id.tv_msisdn_error, 7);
    viewIndexes.put(R.id.btn_bill_pay, 8);
    viewIndexes.put(R.id.btn_progress, 9);
  }

  public MobileNumberBinding(final Object bindingComponent, final View root,
      final ImageButton closeButton, final TextInputEditText mobileNo,
      final TextInputLayout mobileNoLayout, final TextView textError) {
    super(bindingComponent, root, closeButton, mobileNo, mobileNoLayout, textError);
  }

  @Override
  public boolean onFieldChange(Object object, int index, int id) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id, and the value is not stored.
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag used. hasPendingBindings() stays true from here until the next
        // executeBindings().
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }
}
