/*
 * Binds a cash-in methods layout that has no variables and no observed fields, so its bind cycle
 * tracks a single dirty bit. invalidateAll sets the bit and schedules a rebind, executeBindings
 * clears it without touching any view, and hasPendingBindings reports whether the bit is set.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CashinMethodsBinding extends ConstraintBinding {
  /**
   * Maps four layout ids to binding slots 1 to 4; nothing in this class reads the map.
   */
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(qa.ooredoo.omm.R.id.view_bar, 1);
    sViewsWithIds.put(qa.ooredoo.omm.R.id.tv_select_cashin_method_label, 2);
    sViewsWithIds.put(qa.ooredoo.omm.R.id.view_divider, 3);
    sViewsWithIds.put(qa.ooredoo.omm.R.id.rv_cashin_methods, 4);
  }

  /**
   * Receives only the outer ConstraintLayout. With no invalidateAll() call here, mDirtyFlags starts at 0.
   */
  public CashinMethodsBinding(Object bindingComponent, View root, ConstraintLayout constraintLayout) {
      super(bindingComponent, root, constraintLayout);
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
    // Reports success for every id, although nothing is stored.
    return true;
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
  // dirty flag
  public long mDirtyFlags;
}
