/*
 * Holds a Toolbar and a title TextView as fields; unlike the other bindings here, the constructor
 * takes the root first and the binding component last.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding10 extends ViewDataBinding {

  @NonNull
  public final TextView title;
  @NonNull
  public final Toolbar toolbar;

  public ToolbarBinding10(View _root, TextView title, Toolbar toolbar,
      Object _bindingComponent) {

    super(_root, 0, _bindingComponent);
    this.title = title;
    this.toolbar = toolbar;
  }
}
