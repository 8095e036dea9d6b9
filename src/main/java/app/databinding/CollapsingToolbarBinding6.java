/*
 * Gives a screen with a collapsing toolbar direct fields for its container, the collapsing layout,
 * the toolbar and its title and subtitle texts; the constructor passes the root and binding
 * component up to ViewDataBinding and stores each view unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class CollapsingToolbarBinding6 extends ViewDataBinding {

    public final LinearLayout container;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final Toolbar toolbar;

    public final TextView titleView;

    public final TextView subtitleView;

    /**
     * Arguments are taken in field order and none is checked for null.
     */
    public CollapsingToolbarBinding6(Object bindingComponent, View root, LinearLayout container, CollapsingToolbarLayout collapsingToolbar, Toolbar toolbar, TextView titleView, TextView subtitleView) {
        super(root, 0, bindingComponent);

        this.container = container;

        this.collapsingToolbar = collapsingToolbar;

        this.toolbar = toolbar;

        this.titleView = titleView;

        this.subtitleView = subtitleView;

    }
}
