/*
 * Abstract binding base that holds one Toolbar view for subclasses and passes the root view and
 * binding component to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding3
  extends ViewDataBinding
{
  public final Toolbar toolbar;
  
  public ToolbarBinding3(Object bindingComponent, View root, Toolbar toolbar)
  {
    super(root, 0, bindingComponent);
    this.toolbar = toolbar;
  }
}
