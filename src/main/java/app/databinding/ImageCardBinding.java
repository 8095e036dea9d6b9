/*
 * Holds an image card's image view, root layout, title and subtitle for binding subclasses; the
 * constructor stores the views and passes the root to ViewDataBinding with a local field count of
 * zero.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ImageCardBinding extends androidx.databinding.ViewDataBinding {

  // Fields
  public final ImageView imageView;
  public final ConstraintLayout rootLayout;
  public final TextView titleView;
  public final TextView subtitleView;

  public ImageCardBinding(Object _bindingComponent, View _root,
    ImageView imageView, ConstraintLayout rootLayout, TextView titleView,
    TextView subtitleView) {
    super(_root, 0, _bindingComponent);
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

}
