/*
 * Binds a home-actions screen that holds the include_virtual_card layout as a nested binding in
 * container, plus nine id-mapped button, icon and label views. Each lifecycle step is forwarded to
 * the nested binding: executeBindings runs its bindings, setLifecycleOwner passes the owner down,
 * invalidateAll invalidates it as well, and hasPendingBindings is true if either side is dirty.
 * The BalanceCardData variable, id 6, is accepted but not stored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.ViewDataBinding.IncludedLayouts;
import app.ekyc.model.BalanceCardData;
import qa.ooredoo.omm.R;

public final class HomeActionsBinding extends ContainerBinding2 {

  // Included Layouts
  public static final IncludedLayouts INCLUDE_VIRTUAL_CARD = new IncludedLayouts(11);

  // Views
  public static final SparseIntArray sViewsWithIds;

  static {
    INCLUDE_VIRTUAL_CARD.setIncludes(0, new String[] {"include_virtual_card"}, new int[] {1}, new int[] {R.layout.include_virtual_card});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_home_load_card, 2);
    sViewsWithIds.put(R.id.iv_home_load_card, 3);
    sViewsWithIds.put(R.id.tv_home_load_card, 4);
    sViewsWithIds.put(R.id.btn_home_withdrawal, 5);
    sViewsWithIds.put(R.id.iv_home_withdrawal, 6);
    sViewsWithIds.put(R.id.tv_home_withdrawal, 7);
    sViewsWithIds.put(R.id.btn_home_unload_card, 8);
    sViewsWithIds.put(R.id.iv_home_unload_card, 9);
    sViewsWithIds.put(R.id.tv_home_unload_card, 10);
  }

  /**
   * 0x1 is set when the included binding reports a change and 0x4 by invalidateAll. Zero means
   * this side has nothing pending.
   */
  public long mDirtyFlags;

  public HomeActionsBinding(Object _bindingComponent, View _root,
      ContainerItem container) {
    super(_bindingComponent, _root, container);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the included binding's pending work after this binding's own. Without it, the card
    // would not refresh when this binding runs.
    executeBindingsOn(container);
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the included binding the same owner, so its lifecycle-aware observers follow the same
    // lifecycle as this one.
    container.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
          mDirtyFlags = 0x4L;
    }
    // Invalidates the nested binding before scheduling this one, so one rebind refreshes both.
    container.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Example: this side is clean (0) but the card has a change, so this method still returns
    // true.
    if (container.hasPendingBindings()) {
          return true;
        }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (6 == variableId) {
      BalanceCardData data = (BalanceCardData) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
    switch (localFieldId) {
      // the included virtual card layout
      case 0: {
        // Local field 0 is the included binding, observed as a field. Any other local id is
        // ignored.
        return onChangeContainer((ContainerItem) object, fieldId);
      }
    }
    return false;
  }
  private boolean onChangeContainer(ContainerItem Container3, int fieldId) {
    // fieldId 0 means the whole object changed. Returning true makes the base class request a
    // rebind, while other ids return false and schedule nothing.
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

}
