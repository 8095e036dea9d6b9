/*
 * Holds final references to a LinearLayout container and a CollapsingToolbarLayout, both set once
 * by the constructor; it declares no binding variables or getters of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class CollapsingToolbarBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    public CollapsingToolbarBinding(Object _bindingComponent, View _root, LinearLayout container, CollapsingToolbarLayout collapsingToolbar) {
        super(_root, 0, _bindingComponent);
        this.container = container;
        this.collapsingToolbar = collapsingToolbar;
    }
}
