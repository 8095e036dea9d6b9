/*
 * Holds a ConstraintLayout and a ProgressBar as fields; the constructor stores both views and
 * passes the root to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding extends ViewDataBinding {

  /**
   * Set once, to 0, in the static block.
   */
  public static final int sDefaultFlags;
  @NonNull
  public final ConstraintLayout layout;
  @NonNull
  public final ProgressBar progressBar;

  static {
    sDefaultFlags = 0;
  }

  public ProgressBinding(Object _bindingComponent, View _root,
      ConstraintLayout layout, ProgressBar progressBar) {

    super(_root, 0, _bindingComponent);
    this.layout = layout;
    this.progressBar = progressBar;
  }
}
