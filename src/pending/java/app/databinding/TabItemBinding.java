package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import qa.ooredoo.omm.R;

/**
 * Has no variables or observed fields. l accepts any id, and sqZsKVyrBb only clears the pending
 * 0x1 set by b().
 */
public final class TabItemBinding extends BaseBinding {
  public static final SparseIntArray viewIndexes = new SparseIntArray();

  public long dirtyFlags;

  static {
    viewIndexes.put(R.ViewIds.tv_tab_lbl, 1);
    viewIndexes.put(R.ViewIds.tv_unread_item_count, 2);
  }

  public TabItemBinding(final View root, final int localFieldCount,
      final Object bindingComponent) {
    super(root, localFieldCount, bindingComponent);
  }

  @Override
  public boolean e(Object object, int index, int id) {
    return false;
  }

  @Override
  public boolean l(int variableId, Object variable) {
    return true;
  }

  @Override
  public void b() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    g();
  }

  @Override
  public boolean YnVtEBmwdf() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void sqZsKVyrBb() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }
}
