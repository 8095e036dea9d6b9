/*
 * Holds the views of a collapsing-toolbar header (container, collapsing toolbar, toolbar, title
 * and subtitle) for subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class CollapsingHeaderBinding4 extends androidx.databinding.ViewDataBinding {
  public final LinearLayout container;
  public final CollapsingToolbarLayout collapsingToolbar;
  public final Toolbar toolbar;
  public final TextView titleText;
  public final TextView subtitleText;

  public CollapsingHeaderBinding4(Object _bindingComponent, View _root, LinearLayout container,
      CollapsingToolbarLayout collapsingToolbar, Toolbar toolbar, TextView titleText,
      TextView subtitleText) {
    // The 0 gives ViewDataBinding no observed local fields, so nothing here can trigger
    // onFieldChange.
    super(_root, 0, _bindingComponent);
    this.container = container;
    this.collapsingToolbar = collapsingToolbar;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
