/*
 * Holds the views of a collapsing header: a content layout, a collapsing toolbar layout, a toolbar
 * and two text views. It has no variables or binding logic of its own, so a subclass supplies
 * those and callers reach the views through the final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class CollapsingHeaderBinding2 extends ViewDataBinding {

    public final LinearLayout contentLayout;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final MaterialToolbar toolbar;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Stores each view as given, with no checks, so a null argument leaves the matching field
     * null.
     */
    public CollapsingHeaderBinding2(Object obj, View view, LinearLayout linearLayout, CollapsingToolbarLayout collapsingToolbarLayout, MaterialToolbar materialToolbar, TextView textView, TextView textView2) {
        super(view, 0, obj);
        this.contentLayout = linearLayout;
        this.collapsingToolbar = collapsingToolbarLayout;
        this.toolbar = materialToolbar;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

}
