/*
 * Binds a virtual-card screen made of an app bar, a toolbar, a title and a fragment container, and
 * puts no data into it. The constructor maps the view tree into slots, passes the title and
 * toolbar to the parent, and requests a full rebind. After that, executeBindings only clears the
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import qa.ooredoo.omm.R;

public final class VirtualCardBinding extends ToolbarBinding5 {
  public static final SparseIntArray sViewIds;

  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.appBarLayout, 1);
    sViewIds.put(R.id.toolbar, 2);
    // This title id comes from the SDK's R class rather than the app's R class.
    sViewIds.put(io.talbevo.sdk.R.id.action_bar_title, 3);
    sViewIds.put(R.id.container_virtual_card, 4);
  }

  public VirtualCardBinding(View rootView) {
    this(rootView, androidx.databinding.ViewDataBinding.mapBindings(rootView, 5, null, sViewIds));
  }

  private VirtualCardBinding(View rootView2, Object[] bindings) {
    // The parent receives the title from slot 3, the toolbar from slot 2, and null as its third
    // argument.
    super(rootView2, (android.widget.TextView) bindings[3]
    , (androidx.appcompat.widget.Toolbar) bindings[2]
    , null);
    final com.google.android.material.appbar.AppBarLayout appBarLayout = (com.google.android.material.appbar.AppBarLayout) bindings[1];
    final androidx.fragment.app.FragmentContainerView fragmentContainer = (androidx.fragment.app.FragmentContainerView) bindings[4];
    ((CoordinatorLayout) bindings[0]).setTag(null);
    setRootTag(rootView2);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // This leaves only bit 0x1 set after the all-ones initializer, so hasPendingBindings stays
        // true until executeBindings runs.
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
  public final boolean setVariable(int variableId, Object variable) {
    // Returns true for every variable id without storing anything, so the result never shows that
    // a value was ignored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
