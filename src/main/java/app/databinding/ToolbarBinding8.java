/*
 * Holds the single MaterialToolbar of a toolbar-only layout, with no observed fields, for
 * subclasses to bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarBinding8 extends ViewDataBinding {
  public final MaterialToolbar toolbar;

  public ToolbarBinding8(Object _bindingComponent, View _root,
      MaterialToolbar toolbar) {
    super(_root, 0, _bindingComponent);
    this.toolbar = toolbar;
  }
}
