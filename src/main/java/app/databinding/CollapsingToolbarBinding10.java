/*
 * Holds a container LinearLayout, a CollapsingToolbarLayout and a Toolbar as final fields. The
 * constructor stores the three views exactly as passed and looks nothing up, so the caller must
 * find them in the inflated layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class CollapsingToolbarBinding10 extends ViewDataBinding {

public final LinearLayout container;
public final CollapsingToolbarLayout collapsingToolbar;
public final Toolbar toolbar;

public CollapsingToolbarBinding10(Object bindingComponent, View rootView,
                                    LinearLayout container,
                                    CollapsingToolbarLayout collapsingToolbar,
                                    Toolbar toolbar) {
    super(rootView, 0, bindingComponent);
    this.container = container;
    this.collapsingToolbar = collapsingToolbar;
    this.toolbar = toolbar;
}

}
