package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Binds no variables. sViewsWithIds maps seven view ids to slots 1 to 7 and leaves slot 0
 * unmapped.
 */
public final class CollapsingHeaderBinding extends CollapsingToolbarBinding4 {
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(qa.ooredoo.omm.R.id.appBarLayout, 1);
    sViewsWithIds.put(qa.ooredoo.omm.R.id.collapsingToolbar, 2);
    sViewsWithIds.put(qa.ooredoo.omm.R.id.collapsing_layout, 3);
    sViewsWithIds.put(qa.ooredoo.omm.R.id.tv_title, 4);
    sViewsWithIds.put(qa.ooredoo.omm.R.id.tv_description, 5);
    sViewsWithIds.put(qa.ooredoo.omm.R.id.toolbar, 6);
    sViewsWithIds.put(qa.ooredoo.omm.R.id.myFragment, 7);
  }

  /**
   * Takes views that are already resolved and does not call invalidateAll(). mDirtyFlags therefore stays 0
   * until invalidateAll() runs.
   */
  public CollapsingHeaderBinding(Object bindingComponent, View root, AppBarLayout appBarLayout, LinearLayout collapsingLayout,
          CollapsingToolbarLayout collapsingToolbar, TextView tvDescription, TextView tvTitle) {
      super(bindingComponent, root, appBarLayout, collapsingLayout, collapsingToolbar, tvDescription, tvTitle);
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

  // The screens that bind this layout (ValteTecCreateActivity, ValteTecListActivity) also use its
  // toolbar, found by id, and the header's content (container: the list hides it as the create screen
  // hides its expandedHeader, and shows it with the header's title).
  public androidx.appcompat.widget.Toolbar getToolbar() {
    return getRoot().findViewById(qa.ooredoo.omm.R.id.toolbar);
  }

  public android.widget.LinearLayout getContainer() {
    return contentLayout;
  }
}
