/*
 * Gives typed access to a collapsing-toolbar layout: its LinearLayout container, the
 * CollapsingToolbarLayout, and a title and a subtitle TextView. All four are passed to the
 * constructor and kept as final fields, and no variables or bind logic are declared, so the text
 * in the two views is set by whatever holds the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class CollapsingToolbarTextBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    public CollapsingToolbarTextBinding(Object _bindingComponent, View _root, LinearLayout container, CollapsingToolbarLayout collapsingToolbar, TextView titleText, TextView subtitleText) {
        super(_root, 0, _bindingComponent);
        this.container = container;
        this.collapsingToolbar = collapsingToolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
