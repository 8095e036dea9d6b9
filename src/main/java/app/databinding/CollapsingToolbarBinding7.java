/*
 * Binds a collapsing-toolbar layout that has no bound variables. It maps seven view ids to binding
 * slots and keeps one dirty flag that tells the data-binding framework whether a rebind is due.
 * invalidateAll sets the flag and schedules a rebind, hasPendingBindings reports it, and
 * executeBindings only clears it, because no values are pushed into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import qa.ooredoo.omm.R;

public final class CollapsingToolbarBinding7 extends CollapsingToolbarBinding6 {

  /**
   * Maps each layout view id to its index in the bindings array that view lookup fills. Here the
   * indices run from 1 to 7.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 1);
    sViewsWithIds.put(R.id.collapsingToolbar, 2);
    sViewsWithIds.put(R.id.collapsing_layout, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.tv_description, 5);
    sViewsWithIds.put(R.id.toolbar, 6);
    sViewsWithIds.put(R.id.fragment_container_recipient_mgmt, 7);
  }

  /**
   * 0x1 means a rebind is pending and zero means none is. It is read and written only under this
   * object's lock.
   */
  public long mDirtyFlags;

  public CollapsingToolbarBinding7(Object _bindingComponent, View _root,
      LinearLayout collapsingLayout,
      CollapsingToolbarLayout collapsingToolbarLayout, Toolbar toolbar,
      TextView tvDescription, TextView tvTitle) {
    super(_bindingComponent, _root, collapsingLayout, collapsingToolbarLayout, toolbar, tvDescription, tvTitle);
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
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
    return false;
  }

}
