/*
 * Binds a collapsing-toolbar layout that has no variables or expressions. It only resolves the
 * layout's views into the superclass fields and marks itself bound. Construction maps the views,
 * clears the root's tag, attaches the binding to the root and requests one rebind, whose
 * executeBindings merely clears the dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import qa.ooredoo.omm.R;

public final class CollapsingToolbarBinding8 extends CollapsingTitleBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    android.util.SparseIntArray viewsWithIds =
        new android.util.SparseIntArray();
    viewsWithIds.put(R.id.appBarLayout, 1);
    viewsWithIds.put(R.id.collapsingToolbar, 2);
    viewsWithIds.put(R.id.collapsing_layout, 3);
    viewsWithIds.put(R.id.tv_title, 4);
    viewsWithIds.put(R.id.tv_description, 5);
    viewsWithIds.put(R.id.toolbar, 6);
    viewsWithIds.put(R.id.local_transfer_container, 7);
    sViewsWithIds = viewsWithIds;
  }

  /**
   * Starts with every bit set, so the binding reports pending work until its first
   * executeBindings.
   */
  public long dirtyFlags = -1;

  public CollapsingToolbarBinding8(View root) {
    // Eight slots: slot 0 is the root CoordinatorLayout, and slots 1 to 7 are filled through the
    // id map above.
    this(root, mapBindings(root, 8, null, sViewsWithIds));
  }

  private CollapsingToolbarBinding8(View root, Object[] bindings) {
    // Slots 3, 2, 5 and 4 go to the superclass; the app bar, toolbar and container slots are not
    // kept as fields.
    super(null, root, (LinearLayout) bindings[3], (CollapsingToolbarLayout) bindings[2], (TextView) bindings[5], (TextView) bindings[4]);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(Object obj, int fieldId, int changeMode) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object obj) {
    // Accepts every variable id without storing anything, since the layout has nothing to bind.
    return true;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
