/*
 * Binds a web-page screen. The public constructor looks up four slots by id with mapBindings (the
 * root plus app bar, toolbar and web view), and the private one passes the toolbar and web view to
 * WebViewBinding. It then clears the root's tag, sets the root tag and calls invalidateAll, so a
 * binding pass is scheduled as soon as the object is built.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import qa.ooredoo.omm.R;

public final class WebPageBinding extends WebViewBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.wv_webpage_content, 3);
  }

  /**
   * Starts with all bits set, so hasPendingBindings is true even before the constructor's
   * invalidateAll narrows it to 0x1.
   */
  public long mDirtyFlags = -1L;

  public WebPageBinding(View _root) {
    // 4 is the array size (slots 0 to 3, with the root in slot 0), and the null means no included
    // layouts.
    this(null, _root, mapBindings(_root, 4, null, sViewsWithIds));
  }
  private WebPageBinding(Object _bindingComponent, View _root, Object[] bindings) {
    super(_bindingComponent, _root, ((androidx.appcompat.widget.Toolbar) bindings[2]) 
        , ((android.webkit.WebView) bindings[3]) 
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Clearing the root's tag first, then calling setRootTag, marks the root as belonging to this
    // binding.
    setRootTag(_root);
    // Schedules the first binding pass. Since executeBindings only clears the flag, that pass
    // changes no views.
    invalidateAll();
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

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
