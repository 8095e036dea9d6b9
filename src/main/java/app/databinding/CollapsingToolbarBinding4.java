/*
 * Abstract holder for a collapsing-header layout that keeps its app bar, expanded content layout,
 * collapsing toolbar, title and subtitle as final fields handed in by a subclass; it has no bind
 * logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class CollapsingToolbarBinding4 extends androidx.databinding.ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final LinearLayout contentLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final TextView titleView;
    public final TextView subtitleView;

    public CollapsingToolbarBinding4(Object bindingComponent, View root, AppBarLayout appBarLayout,
            LinearLayout contentLayout, CollapsingToolbarLayout collapsingToolbar, TextView titleView,
            TextView subtitleView) {
        // The view fields are set once here, so the views for a given root never change.
        super(root, 0, bindingComponent);
        this.appBarLayout = appBarLayout;
        this.contentLayout = contentLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    // The names the screens use for these views.
    public AppBarLayout getAppBar() {
        return appBarLayout;
    }
    /**
     * Returns contentLayout, the layout the constructor received as expanded content; each getter
     * only hands back its field.
     */
    public LinearLayout getExpandedHeader() {
        return contentLayout;
    }
    public TextView getTitleText() {
        return titleView;
    }
    public TextView getSubtitleText() {
        return subtitleView;
    }
}
