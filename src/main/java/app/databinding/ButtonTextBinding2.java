/*
 * Abstract view binding that holds final references to one MaterialButton and two TextViews, all
 * supplied by the subclass constructor; the binding work itself is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonTextBinding2 extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  public final MaterialButton primaryText;

  public final TextView secondText;

  public final TextView thirdText;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public ButtonTextBinding2(Object _bindingComponent, View _root,
      MaterialButton primaryText, TextView secondText, TextView thirdText) {
    // Root and binding component go to ViewDataBinding together with a zero, the same value the
    // static block gives LOCAL_FIELD_COUNT.
    super(_root, 0, _bindingComponent);
    this.primaryText = primaryText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
