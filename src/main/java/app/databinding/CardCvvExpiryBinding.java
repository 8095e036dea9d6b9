/*
 * Binds one CommonIdName item into the four text views of a card row. The item's id goes through
 * CommonUtils.formatCardNumber into primaryText, spareValue goes into secondaryText, spareValue1
 * into amountText and name into statusText. setVariable with id 6 stores the item, sets dirty bit
 * 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears
 * the flags under the lock, then writes all four views when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.CommonUtils;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.CommonIdName;

public final class CardCvvExpiryBinding extends CommonIdNameBinding {

  /**
   * Maps three layout view ids to binding indexes; executeBindings writes none of these views.
   */
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.tv_cvv_label, 5);
    VIEW_IDS.put(R.id.tv_exp_label, 6);
    VIEW_IDS.put(R.id.cv_cross, 7);
  }

  /**
   * Bit 0x1 means a new item was set and 0x2 means a full invalidation; it is read and written
   * only under synchronized(this).
   */
  public long dirtyFlags;

  public CardCvvExpiryBinding(Object _bindingComponent, View _root, TextView primaryText,
      TextView secondaryText, TextView amountText, TextView statusText) {
    super(_bindingComponent, _root, primaryText, secondaryText, amountText, statusText);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Plain assignment replaces any pending bits, and 0x2 still falls inside the 0x3 mask that
        // executeBindings tests.
        dirtyFlags = 0x2L;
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
    boolean variableSet = true;
      // Only id 6 is handled; any other id returns false and leaves item and flags untouched.
      if (6 == variableId) {
        super.item = (CommonIdName) variable;
        synchronized(this) {
          dirtyFlags |= 0x1L;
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

  @Override
  public final void executeBindings() {
    // Copying and clearing under the lock means a setVariable during this pass sets fresh bits and
    // requests another rebind instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String commonUtilsFormatCardNumberItemId = null;
    java.lang.String itemId = null;
    java.lang.String itemSpareValue = null;
    java.lang.String itemName = null;
    java.lang.String itemSpareValue1 = null;
    CommonIdName item = super.item;

    if ((dirtyFlags & 0x3L) != 0) {

        // With a null item all four strings stay null, and formatCardNumber is called with null.
        if (item != null) {
          // read item.spareValue
          itemSpareValue = item.getSpareValue();
          // read item.id
          itemId = item.getId();
          // read item.spareValue1
          itemSpareValue1 = item.getSpareValue1();
          // read item.name
          itemName = item.getName();
        }

        // read CommonUtils.formatCardNumber(item.id)
        commonUtilsFormatCardNumberItemId = CommonUtils.formatCardNumber(itemId);
    }
    // Same 0x3 mask as the read above, so the views are written exactly when the values were read;
    // for example 0x1 & 0x3 = 0x1 passes.
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.primaryText, commonUtilsFormatCardNumberItemId);
        TextViewBindingAdapter.setText(this.secondaryText, itemSpareValue);
        TextViewBindingAdapter.setText(this.amountText, itemSpareValue1);
        TextViewBindingAdapter.setText(this.statusText, itemName);
    }
  }
}
