/*
 * Binds a CommonKeyValue to a label-and-value row. The item's strSpare1 goes to label, its value
 * goes to text, and its key decides whether a Group is shown. setVariable stores the item and sets
 * dirty bit 0x1, and invalidateAll sets 0x2. executeBindings takes and clears the flags under the
 * lock, then applies all three values when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue;

public final class PaymentDurationBinding extends CardTextBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline, 4);
    sViewsWithIds.put(R.id.tv_title_duration, 5);
    sViewsWithIds.put(R.id.tv_title_payment_date, 6);
    sViewsWithIds.put(R.id.view1, 7);
  }

  /**
   * 0x1 means the item changed and 0x2 means a full invalidate. 0x4 and 0x8 mark which branch of
   * the key test was taken, and they are set only on the local copy in executeBindings.
   */
  public long mDirtyFlags;

  public PaymentDurationBinding(Object _bindingComponent, View _root,
      View durationGroup, TextView label, TextView text) {
    super(_bindingComponent, _root, durationGroup, label, text);
  }
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setVariable that races with this pass sets
      // fresh bits for the next pass instead of having them wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CommonKeyValue mBindingCallback = (CommonKeyValue) this.mBindingCallback;
    int callbackViewVisibilityGone = 0;

    boolean mBindingCallbackKeyEquals = false;
    java.lang.String strSpare1 = null;
    java.lang.String value = null;
    java.lang.String key = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // With a null item, all three strings stay null, so both text views are set to null and
        // the key test stays false.
        if (mBindingCallback != null) {
            // read mBindingCallback.strSpare1
            strSpare1 = mBindingCallback.getStrSpare1();
            // read mBindingCallback.value
            value = mBindingCallback.getValue();
            // read mBindingCallback.key
            key = mBindingCallback.getKey();
        }


        if (key != null) {
            // read mBindingCallback.key.equals("0")
            mBindingCallbackKeyEquals = key.equals("0");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: key "0" makes the test true, so the group is VISIBLE. Key "1" or a null key
            // leaves it false, so the group is GONE.
            if (mBindingCallbackKeyEquals) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

        // read !mBindingCallback.key.equals("0") ? 8 : 0
        callbackViewVisibilityGone = (mBindingCallbackKeyEquals) ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x3L) != 0) {

        ((Group) this.view).setVisibility(callbackViewVisibilityGone);
        TextViewBindingAdapter.setText(this.text, value);
        TextViewBindingAdapter.setText((TextView) this.label, strSpare1);
    }
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
          mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
      // Only id 6 is accepted. notifyPropertyChanged(6) informs registered listeners, and
      // requestRebind schedules executeBindings. Other ids return false and change nothing.
      if (6 == variableId) {
            this.mBindingCallback = (CommonKeyValue) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(6);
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

}
