/*
 * Holds the views of a collapsing header layout for binding subclasses to fill: an app bar with a
 * collapsing toolbar, a toolbar, a container, and title and subtitle text. The constructor only
 * stores the given views and passes the root to ViewDataBinding with a local field count of zero.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class CollapsingHeaderBinding3 extends androidx.databinding.ViewDataBinding {

  // Fields
  public final AppBarLayout appBar;
  public final LinearLayout container;
  public final CollapsingToolbarLayout collapsingToolbar;
  public final Toolbar toolbar;
  public final TextView titleView;
  public final TextView subtitleView;

  public CollapsingHeaderBinding3(View _root, LinearLayout container,
    TextView titleView, TextView subtitleView, Toolbar toolbar,
    AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar,
    Object _bindingComponent) {
    super(_root, 0, _bindingComponent);
    this.appBar = appBar;
    this.container = container;
    this.collapsingToolbar = collapsingToolbar;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

}
