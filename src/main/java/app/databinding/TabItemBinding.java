/*
 * Keeps one dirty flag for a layout holding a tab label and an unread-count text, and a binding
 * pass writes to neither view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import qa.ooredoo.omm.R;

/**
 * Has no variables or observed fields. l accepts any id, and sqZsKVyrBb only clears the pending
 * 0x1 set by invalidateAll().
 */
public final class TabItemBinding extends BaseBinding {
  /**
   * Maps the tab label to slot 1 and the unread count to slot 2.
   */
  public static final SparseIntArray viewIndexes = new SparseIntArray();

  /**
   * Starts at 0, so hasPendingBindings() is false until invalidateAll() is called.
   */
  public long dirtyFlags;

  static {
    viewIndexes.put(R.id.tv_tab_lbl, 1);
    viewIndexes.put(R.id.tv_unread_item_count, 2);
  }

  public TabItemBinding(final View root, final int localFieldCount,
      final Object bindingComponent) {
    // localFieldCount and bindingComponent go straight to BaseBinding; this class stores no views.
    super(root, localFieldCount, bindingComponent);
  }

  @Override
  public boolean onFieldChange(Object object, int index, int id) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
