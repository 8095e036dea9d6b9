/*
 * Binding for an approval screen that references its buttons, scroll container and text views but
 * binds no data. The static table gives slots 1 through 16 to layout ids. The constructor passes
 * seven resolved views to NestedScrollFormBinding, and the remaining methods only track a single
 * dirty bit so that ViewDataBinding's scheduling still works.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import qa.ooredoo.omm.R;

public final class ValtetecApprovalBinding extends NestedScrollFormBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Stays zero until invalidateAll sets 0x1; executeBindings is the only place that clears it.
   */
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(R.id.valtetec_approve, 1);
    sViewsWithIds.put(R.id.ll_subwallets_approval, 2);
    sViewsWithIds.put(R.id.tv_valtetec_creation, 3);
    sViewsWithIds.put(R.id.tv_time_stamp, 4);
    sViewsWithIds.put(R.id.tv_valtetecApproval_status, 5);
    sViewsWithIds.put(R.id.valtetec_approval_status_divider, 6);
    sViewsWithIds.put(R.id.tv_mobile_number, 7);
    sViewsWithIds.put(R.id.tv_valtetec_mobile_number, 8);
    sViewsWithIds.put(R.id.mob_diveder, 9);
    sViewsWithIds.put(R.id.tv_qutar_id, 10);
    sViewsWithIds.put(R.id.tv_valtetec_qutar_id, 11);
    sViewsWithIds.put(R.id.qid_divder, 12);
    sViewsWithIds.put(R.id.tv_qutar_name, 13);
    sViewsWithIds.put(R.id.tv_valtetec_name, 14);
    sViewsWithIds.put(R.id.btn_reject, 15);
    sViewsWithIds.put(R.id.btn_accept, 16);
  }

  public ValtetecApprovalBinding(Object _bindingComponent, View _root,
      AppCompatButton btnReject, AppCompatButton btnAccept, NestedScrollView valtetecApprove,
      TextView tvValtetecCreation, TextView tvTimeStamp, TextView tvMobileNumber,
      TextView tvQutarId) {
    super(_bindingComponent, _root, btnReject, btnAccept, valtetecApprove, tvValtetecCreation,
        tvTimeStamp, tvMobileNumber, tvQutarId);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clearing the bit is the entire bind, because nothing is observed and no view is written.
      mDirtyFlags = 0;
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Read under the lock so that a bit set by invalidateAll on another thread is seen.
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
    // Nothing is ever registered for observation, so every change callback is declined.
    return false;
  }
  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // Any id is accepted and its value ignored.
    return true;
  }

}
