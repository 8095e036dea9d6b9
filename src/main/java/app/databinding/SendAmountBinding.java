/*
 * Binds a send-amount layout that maps six views (group, sender and receiver amounts and
 * currencies, and the exchange logo) to slots 1 to 6, with no bound values. The group, label, text
 * and value views go to GroupedTextBinding. Only a single dirty flag is managed here:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import qa.ooredoo.omm.R;

public final class SendAmountBinding extends GroupedTextBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.group_send_amount, 1);
    sViewsWithIds.put(R.id.sender_amount, 2);
    sViewsWithIds.put(R.id.sender_currency, 3);
    sViewsWithIds.put(R.id.exchange_logo, 4);
    sViewsWithIds.put(R.id.receiver_amount, 5);
    sViewsWithIds.put(R.id.receiver_currency, 6);
  }

  /**
   * Nonzero, namely 0x1, means a rebind is pending. Guarded by this object's lock.
   */
  public long mDirtyFlags;

  public SendAmountBinding(Object _bindingComponent, View _root,
      Group group, TextView label, TextView text,
      TextView value) {
    super(_bindingComponent, _root, group, label, text, value);
  }
  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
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

}
