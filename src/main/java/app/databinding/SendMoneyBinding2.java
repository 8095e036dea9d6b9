/*
 * Button binding with no variables and no observed fields. It keeps only the dirty-flag
 * bookkeeping that ViewDataBinding expects, so a bind does nothing beyond clearing the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import qa.ooredoo.omm.R;

public final class SendMoneyBinding2 extends ButtonBindingBase {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts at zero and the constructor does not invalidate, so hasPendingBindings stays false
   * until invalidateAll sets bit 0x1.
   */
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(R.id.btnSendMoney, 1);
    sViewsWithIds.put(R.id.tvSendMoneyWarning, 2);
    sViewsWithIds.put(R.id.view_padding, 3);
  }

  public SendMoneyBinding2(Object _bindingComponent, View _root, MaterialButton btnSendMoney) {
    super(_bindingComponent, _root, btnSendMoney);
}

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // No view is read or written, so clearing the flag under the lock is the whole bind.
      mDirtyFlags = 0;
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
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
    return false;
  }
  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // Reports success for any id without storing the value, because this binding declares nothing
    // to bind.
    return true;
  }

}
