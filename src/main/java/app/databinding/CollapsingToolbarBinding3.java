/*
 * Keeps the views of a collapsing-toolbar header in final fields that the constructor stores once:
 * an app bar, a collapsing toolbar layout with its plain toolbar, a linear layout, and title and
 * description text views. No bindable variable is held alongside them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class CollapsingToolbarBinding3 extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final LinearLayout collapsingLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final TextView descriptionView;
    public final TextView titleView;
    public final Toolbar toolbar;


    /**
     * The component comes last here, after the six views, so callers must pass arguments in
     * exactly this order; the two TextView parameters are told apart only by position, description
     * before title.
     */
    public CollapsingToolbarBinding3(View root
        , LinearLayout collapsingLayout
        , TextView descriptionView
        , TextView titleView
        , Toolbar toolbar
        , AppBarLayout appBarLayout
        , CollapsingToolbarLayout collapsingToolbar
        , Object component
    ) {
        super(root, 0, component);
        this.appBarLayout = appBarLayout;
        this.collapsingLayout = collapsingLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }

}
