/*
 * Holds a MaterialButton and two TextViews as the button, title and subtitle fields; the
 * constructor stores each view it is given and passes the root to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonTextBinding3 extends ViewDataBinding {

  @NonNull
  public final MaterialButton button;
  @NonNull
  public final TextView title;
  @NonNull
  public final TextView subtitle;

  public ButtonTextBinding3(Object _bindingComponent, View _root,
      MaterialButton button, TextView title, TextView subtitle) {

    super(_root, 0, _bindingComponent);
    this.button = button;
    this.title = title;
    this.subtitle = subtitle;
  }
}
