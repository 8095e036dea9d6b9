/*
 * Holds a single TextView for binding subclasses, passing the root to ViewDataBinding with a local
 * field count of zero.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class SingleTextBinding extends androidx.databinding.ViewDataBinding {

  // Fields
  public final TextView textView;

  public SingleTextBinding(Object _bindingComponent, View _root,
    TextView textView) {
    super(_root, 0, _bindingComponent);
    this.textView = textView;
  }

}
