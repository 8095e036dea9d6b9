/*
 * Keeps the views of a toolbar header in final fields that the constructor sets once: a
 * LinearLayout, a CollapsingToolbarLayout, its Toolbar, and subtitle and title text views. No
 * bindable variable is held alongside them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ToolbarContentBinding extends ViewDataBinding {

    public final LinearLayout contentLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final Toolbar toolbar;
    public final TextView subtitleView;
    public final TextView titleView;


    /**
     * The component comes first, then the views in this fixed order; the two TextView parameters
     * are told apart only by position, subtitle before title.
     */
    public ToolbarContentBinding(Object component, View root
        , LinearLayout contentLayout
        , CollapsingToolbarLayout collapsingToolbar
        , Toolbar toolbar
        , TextView subtitleView
        , TextView titleView
    ) {
        super(root, 0, component);
        this.contentLayout = contentLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.toolbar = toolbar;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

}
