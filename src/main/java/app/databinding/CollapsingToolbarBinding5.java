/*
 * Binds a layout that has an app bar, a collapsing toolbar, a title and a fragment container, but
 * puts no data into any of them. The public constructor maps the inflated view tree into numbered
 * slots using sViewIds. The private constructor passes the toolbar to the parent and marks a full
 * rebind. executeBindings only clears the dirty flag, so a rebind leaves every view unchanged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.more.changempin.ChangeMPinViewModel;

public final class CollapsingToolbarBinding5 extends ToolbarActivityBinding {
  /**
   * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is left for the
   * root layout.
   */
  public static final SparseIntArray sViewIds;

  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.appBarLayout, 1);
    sViewIds.put(R.id.collapsingToolbar, 2);
    sViewIds.put(R.id.toolbar, 3);
    sViewIds.put(R.id.collapsing_layout, 4);
    sViewIds.put(R.id.tv_title, 5);
    sViewIds.put(R.id.fv_container, 6);
  }

  public CollapsingToolbarBinding5(View rootView) {
    // There are seven slots: the root at 0, and the six ids listed above at 1 to 6.
    this(rootView, androidx.databinding.ViewDataBinding.mapBindings(rootView, 7, null, sViewIds));
  }

  private CollapsingToolbarBinding5(View rootView2, Object[] bindings) {
    // Only the toolbar, from slot 3, reaches the parent. The other views below are held in locals
    // and are dropped when the constructor returns.
    super(null, rootView2, (androidx.appcompat.widget.Toolbar) bindings[3]
    );
    final com.google.android.material.appbar.AppBarLayout appBarLayout = (com.google.android.material.appbar.AppBarLayout) bindings[1];
    final android.widget.LinearLayout collapsingLayout = (android.widget.LinearLayout) bindings[4];
    final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2];
    final androidx.fragment.app.FragmentContainerView fvContainer = (androidx.fragment.app.FragmentContainerView) bindings[6];
    final android.widget.TextView tvTitle = (android.widget.TextView) bindings[5];
    ((CoordinatorLayout) bindings[0]).setTag(null);
    setRootTag(rootView2);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // This runs after the all-ones field initializer, so a new binding starts with only bit
        // 0x2 set. hasPendingBindings then reports true until executeBindings clears it.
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
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    // 10 is the view model variable; nothing here binds to it
    if (10 == variableId) {
      // The cast still throws ClassCastException when an object of another type is passed for id
      // 10.
      ChangeMPinViewModel viewModel = (ChangeMPinViewModel) variable;
      variableSet = true;
    }
    else {
      variableSet = false;
    }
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
