/*
 * Holds the root layout, edit text, icon and title of an input field layout for binding
 * subclasses, passing the root to ViewDataBinding with a local field count of zero.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class InputFieldBinding3 extends androidx.databinding.ViewDataBinding {

  // Fields
  public final ConstraintLayout rootLayout;
  public final EditText inputField;
  public final ImageView iconView;
  public final TextView titleView;
  /** The back icon under its id (img_back_other), as the sheets that inflate this layout read it. */
  public final ImageView imgBackOther;

  public InputFieldBinding3(Object _bindingComponent, View _root,
    ConstraintLayout rootLayout, EditText inputField, ImageView iconView,
    TextView titleView) {
    super(_root, 0, _bindingComponent);
    this.rootLayout = rootLayout;
    this.inputField = inputField;
    this.iconView = iconView;
    this.titleView = titleView;
    // Both fields refer to the same ImageView, so anything done through one shows through the
    // other.
    this.imgBackOther = iconView;
  }

}
