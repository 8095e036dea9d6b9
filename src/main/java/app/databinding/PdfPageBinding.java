/*
 * Binds a PDF-page layout whose one id-mapped view, iv_pdf_page, receives no bound values. The
 * class only tracks a dirty flag: invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it. The constructor passes its three arguments straight to BaseBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import qa.ooredoo.omm.R;

public final class PdfPageBinding extends BaseBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_pdf_page, 1);
  }

  /**
   * 0x1 after invalidateAll and zero after a binding pass. Guarded by this object's lock.
   */
  public long mDirtyFlags;

  public PdfPageBinding(View _root, int localFieldCount, Object _internalAllFields) {
    super(_root, localFieldCount, _internalAllFields);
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
    // Every variable id is reported as set, but nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
    return false;
  }

}
