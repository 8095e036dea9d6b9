/*
 * Binds a payment-details layout with a submit button but no data expressions. The public
 * constructor maps the root's views into a 9-slot array using VIEW_IDS and passes slots 7, 6 and 4
 * to ButtonContainerBinding. It then clears the root's tag, tags the root with this binding and
 * invalidates, so that a first pass runs. setVariable accepts every id and onFieldChange never
 * reports a change, so only invalidateAll sets the flags again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import qa.ooredoo.omm.R;

public final class ExchangeRateBinding2 extends ButtonContainerBinding {

  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.cl_int_payment_details, 1);
    VIEW_IDS.put(R.id.tv_payment_details_title, 2);
    VIEW_IDS.put(R.id.divider_title, 3);
    VIEW_IDS.put(R.id.ll_payment_details, 4);
    VIEW_IDS.put(R.id.tvExchangeRateConsent, 5);
    VIEW_IDS.put(R.id.cl_btn_next, 6);
    VIEW_IDS.put(R.id.btn_submit, 7);
    VIEW_IDS.put(R.id.btn_progress, 8);
  }

  /**
   * Starting at -1 sets every bit, so hasPendingBindings is true even before the constructor's
   * invalidateAll runs.
   */
  public long dirtyFlags = -1;

  public ExchangeRateBinding2(View _root) {
    // 9 slots hold the root at 0 plus indexes 1 to 8 from VIEW_IDS.
    this(_root, androidx.databinding.ViewDataBinding.mapBindings(_root, 9, null, VIEW_IDS));
  }

  // bindings holds the layout's views by index, the root at 0
  private ExchangeRateBinding2(View _root, Object[] bindings) {
    super(null, _root, (ImageButton) bindings[7], (ConstraintLayout) bindings[6], (LinearLayout) bindings[4]);
    ((NestedScrollView) bindings[0]).setTag(null);
    setRootTag(_root);
    invalidateAll();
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
      // Returns true for any id without storing anything, so callers can't tell an unknown
      // variable from a handled one.
      return true;
  }

  @Override
  public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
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
