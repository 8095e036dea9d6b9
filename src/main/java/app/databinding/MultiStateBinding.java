/*
 * Tracks one dirty flag for a layout with a single text view and no variables, and each binding
 * method dispatches on layoutIndex. Indexes 0 to 4 go to their own private helpers, and any other
 * index falls through to inline code. Every path does the same thing: invalidateAll() sets the
 * flag to 0x1 and requests a rebind, hasPendingBindings() tests it for non-zero, and
 * executeBindings() clears it. onFieldChange() is always false and setVariable() always true.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public final class MultiStateBinding extends androidx.databinding.ViewDataBinding {
  public long dirtyFlags;

  /**
   * Fixed at construction, it picks the branch in each switch below. Any value outside 0 to 4 uses
   * the code after the switch.
   */
  public final int layoutIndex;

  public final TextView textView;

  public MultiStateBinding(final Object bindingComponent, final View root, final TextView txt1,
      final int layout) {
    super(root, 0, bindingComponent);
    layoutIndex = layout;
    textView = txt1;
  }

  @Override
  public boolean onFieldChange(Object object, int index, int id) {
    switch(layoutIndex) {
      case 0 : {
        return false;
      }

      case 1 : {
        return false;
      }

      case 2 : {
        return false;
      }

      case 3 : {
        return false;
      }

      case 4 : {
        return false;
      }

    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch(layoutIndex) {
      case 0 : {
        return true;
      }

      case 1 : {
        return true;
      }

      case 2 : {
        return true;
      }

      case 3 : {
        return true;
      }

      case 4 : {
        return true;
      }

    }
    // Returns true for every id and layout index without storing the value.
    return true;
  }

  @Override
  public void invalidateAll() {
    switch(layoutIndex) {
      case 0 : {
        markDirty0();
        return;
      }

      case 1 : {
        markDirty1();
        return;
      }

      case 2 : {
        markDirty2();
        return;
      }

      case 3 : {
        markDirty3();
        return;
      }

      case 4 : {
        markDirty4();
        return;
      }

    }
    // Reached only when layoutIndex is outside 0 to 4. For example, index 7 sets 0x1 here, the
    // same value that markDirty0() through markDirty4() write.
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    switch(layoutIndex) {
      case 0 : {
        return hasDirty0();
      }

      case 1 : {
        return hasDirty1();
      }

      case 2 : {
        return hasDirty2();
      }

      case 3 : {
        return hasDirty3();
      }

      case 4 : {
        return hasDirty4();
      }

    }
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void executeBindings() {
    switch(layoutIndex) {
      case 0 : {
        clearDirty0();
        return;
      }

      case 1 : {
        clearDirty1();
        return;
      }

      case 2 : {
        clearDirty2();
        return;
      }

      case 3 : {
        clearDirty3();
        return;
      }

      case 4 : {
        clearDirty4();
        return;
      }

    }
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }
  /**
   * Each hasDirtyN() reads dirtyFlags under the same lock the writers take, so a flag set on
   * another thread is seen.
   */
  private boolean hasDirty0() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }
  private boolean hasDirty1() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }
  private boolean hasDirty2() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }
  private boolean hasDirty3() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }
  private boolean hasDirty4() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }
  /**
   * Each markDirtyN() assigns rather than ORs, so the flags become exactly 0x1 whatever they held,
   * and then it asks for a rebind.
   */
  private void markDirty0() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  private void markDirty1() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  private void markDirty2() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  private void markDirty3() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  private void markDirty4() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  /**
   * Each clearDirtyN() only zeroes the flags; textView is not written by any binding pass.
   */
  private void clearDirty0() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }
  private void clearDirty1() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }
  private void clearDirty2() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }
  private void clearDirty3() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }
  private void clearDirty4() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }
}
