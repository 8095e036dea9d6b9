/*
 * Holds the views of a collapsing title block: a content layout, the collapsing toolbar layout and
 * two text views. Unlike the collapsing header binding it has no toolbar, and each view is stored
 * once and never reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class CollapsingTitleBinding extends ViewDataBinding {

    public final LinearLayout contentLayout;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Stores the views in parameter order, so the first text view becomes titleText and the second
     * becomes subtitleText.
     */
    public CollapsingTitleBinding(Object obj, View view, LinearLayout linearLayout, CollapsingToolbarLayout collapsingToolbarLayout, TextView textView, TextView textView2) {
        super(view, 0, obj);
        this.contentLayout = linearLayout;
        this.collapsingToolbar = collapsingToolbarLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

}
