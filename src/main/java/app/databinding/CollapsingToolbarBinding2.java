/*
 * Abstract view holder for a screen with a collapsing app bar. A subclass supplies the app bar,
 * collapsing toolbar, toolbar, cover image, content layout and the title, subtitle and description
 * text views. The constructor stores each one in a final field after passing the root and binding
 * component to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class CollapsingToolbarBinding2 extends ViewDataBinding  {

    /**
     * Each view field is assigned once in the constructor and cannot be replaced later, so a
     * subclass must pass every view when it is built. Nothing here checks the views for null.
     */
    public final AppBarLayout appBar;
    public final LinearLayout contentLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ImageView coverImage;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView descView;
    public final Toolbar toolbar;

    public CollapsingToolbarBinding2(Object bindingComponent, View root, AppBarLayout appBar,
            LinearLayout contentLayout, CollapsingToolbarLayout collapsingToolbar,
            ImageView coverImage, TextView titleView, TextView subtitleView,
            TextView descView, Toolbar toolbar) {
        super(root, 0,  bindingComponent);
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        // The collapsingToolbar argument is kept as collapsingToolbar.
        this.collapsingToolbar = collapsingToolbar;
        this.coverImage = coverImage;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.descView = descView;
        this.toolbar = toolbar;
    }
}
