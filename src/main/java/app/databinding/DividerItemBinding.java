/*
 * Holds the views of a list row: an icon, a primary and a secondary text line, a container and a
 * divider. It binds no variables, and the constructor assigns each final view field once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class DividerItemBinding extends androidx.databinding.ViewDataBinding {
    public static final int defaultIndex = 0;
    public final ImageView iconView;

    public final View divider;

    public final LinearLayout container;

    public final TextView primaryText;
    public final TextView secondaryText;

    public DividerItemBinding(Object component, View view, ImageView iconView, LinearLayout container, TextView primaryText, TextView secondaryText, View divider) {
        super(view, 0, component);
        this.iconView = iconView;
        this.container = container;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.divider = divider;
    }
}
