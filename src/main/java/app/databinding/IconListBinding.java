/*
 * Abstract holder for a layout with an icon, a title and a RecyclerView; it stores the three views
 * once and leaves all binding to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class IconListBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView iconView;
    public final RecyclerView recyclerView;
    public final TextView titleView;

    public IconListBinding(Object bindingComponent, View root, ImageView iconView, RecyclerView recyclerView,
            TextView titleView) {
        super(root, 0, bindingComponent);
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
