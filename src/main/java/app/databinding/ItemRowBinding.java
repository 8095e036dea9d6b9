/*
 * Holds the icon, title and value views of a row layout for subclasses; the 0 passed to
 * ViewDataBinding gives it no observed local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ItemRowBinding extends androidx.databinding.ViewDataBinding {

  public static final int STATE_DEFAULT = 0;
  public final ImageView iconImage;
  public final TextView titleText;
  public final TextView valueText;

  public ItemRowBinding(View _root, ImageView iconImage, TextView titleText,
      TextView valueText, Object _bindingComponent) {
    super(_root, 0, _bindingComponent);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.valueText = valueText;
  }
}
