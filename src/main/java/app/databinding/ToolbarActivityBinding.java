/*
 * Holds one Toolbar as a final field for an activity layout and registers no observed fields with
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarActivityBinding extends ViewDataBinding {
   public final Toolbar toolbar;

   public ToolbarActivityBinding(Object bindingComponent, View root, Toolbar toolbar) {
      super(root, 0, bindingComponent);
      this.toolbar = toolbar;
   }
}
