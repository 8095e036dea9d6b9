/*
 * Holds the views of an info card (its container, its icon and three text views) as final fields,
 * set once in the constructor, so subclasses and callers reach them directly without looking them
 * up.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class InfoCardBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView detailView;
    public final ImageView iconView;

    public InfoCardBinding(Object bindingComponent, View view,
            ConstraintLayout container, ImageView iconView, TextView titleView,
            TextView subtitleView, TextView detailView) {
        super(view,0, bindingComponent);
        this.container = container;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
    }
}
