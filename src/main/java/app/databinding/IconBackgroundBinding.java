/*
 * Binds a splash-screen layout with a constraint-layout root and three id-mapped image views, none
 * of which receive values. The SplashViewModel variable is accepted but not kept, so a binding
 * pass has nothing to apply, and executeBindings only clears the dirty flags that invalidateAll
 * sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.splashscreen.SplashViewModel;

public final class IconBackgroundBinding extends SingleLayoutBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_bg_icon, 1);
    sViewsWithIds.put(R.id.iv_bg_tr, 2);
    sViewsWithIds.put(R.id.iv_icon, 3);
  }

  /**
   * invalidateAll sets 0x2. Any nonzero value counts as pending.
   */
  public long mDirtyFlags;

  public IconBackgroundBinding(Object _bindingComponent, View _root,
      ConstraintLayout root) {
    super(_bindingComponent, _root, root);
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
    // Only id 10 returns true. The cast throws ClassCastException for a non-null value of another
    // type, but the value is not stored either way.
    if (10 == variableId) {
      SplashViewModel splashViewModel = (SplashViewModel) variable;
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
