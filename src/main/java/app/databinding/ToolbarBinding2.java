/*
 * Abstract data-binding base that holds a layout's Toolbar as a final field set once in the
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding2 extends ViewDataBinding  {

  public final Toolbar toolbar;

  public ToolbarBinding2(Object obj, View root, Toolbar toolbar) {
    super(root, 0, obj);
    this.toolbar = toolbar;
  }
}
